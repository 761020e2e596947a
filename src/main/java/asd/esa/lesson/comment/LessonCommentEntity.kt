/*
 * Defines one lesson_comments row, which doubles as a Parcelable so a comment can be carried in a
 * Bundle or Intent. Every field has a default (0 or an empty string), so Room and callers can
 * build it without arguments. commentId 0 lets Room assign the key on insert. The Parcel
 * constructor and writeToParcel must handle the same eleven fields in the same order.
 */
package asd.esa.lesson.comment

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "lesson_comments")
data class LessonCommentEntity(
    @PrimaryKey(autoGenerate = true) var commentId: Int = 0,
    var commentBackColor : Int = 0,
    var comment : String = "",
    var title : String = "",
    var lessonNum : String = "",
    var lessonDay : String = "",
    var language : String = "",
    var commentType : String = "",
    var quarter : String = "",
    var year : String = "",
    var lessonType : String = ""
): Parcelable {
    /**
     * Reads two ints, then nine strings, in exactly the order writeToParcel writes them.
     * Reordering either side would shift values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString(),
        parcel.readString().toString()
    )

    /**
     * Field order here is the wire format the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(commentId)
        parcel.writeInt(commentBackColor)
        parcel.writeString(comment)
        parcel.writeString(title)
        parcel.writeString(lessonNum)
        parcel.writeString(lessonDay)
        parcel.writeString(language)
        parcel.writeString(commentType)
        parcel.writeString(quarter)
        parcel.writeString(year)
        parcel.writeString(lessonType)
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild parcels.
     */
    companion object CREATOR : Parcelable.Creator<LessonCommentEntity> {
        override fun createFromParcel(parcel: Parcel): LessonCommentEntity {
            return LessonCommentEntity(parcel)
        }

        /**
         * Returns an empty-slot array sized for the framework to fill.
         */
        override fun newArray(size: Int): Array<LessonCommentEntity?> {
            return arrayOfNulls(size)
        }
    }

}
