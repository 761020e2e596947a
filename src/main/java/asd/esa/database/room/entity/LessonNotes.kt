/*
 * Keeps one note attached to a lesson day, as a Room row keyed by a caller-supplied id and as a
 * Parcelable. It holds no nested objects, so the parcel is a flat sequence of one long, two ints
 * and seven strings.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class LessonNotes(
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0,
    var idLesson: Int = 0,
    var idDay: Int = 0,
    var comment: String = "",
    var title: String = "",
    var language: String = "",
    var commentType: String = "",
    var commentBackColor: String = "",
    var commentHexBackColor: String = "",
    var questionNumber: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The read side must follow this order exactly. Swapping two string writes would still parse,
     * but values would end up in the wrong fields, for example title landing in comment.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(idLesson)
        dest.writeInt(idDay)
        dest.writeString(comment)
        dest.writeString(title)
        dest.writeString(language)
        dest.writeString(commentType)
        dest.writeString(commentBackColor)
        dest.writeString(commentHexBackColor)
        dest.writeString(questionNumber)
    }

    class Creator : Parcelable.Creator<LessonNotes> {
        override fun createFromParcel(source: Parcel): LessonNotes {
            // Each readString result is asserted non-null, which holds because every String field
            // here is non-null when it is written.
            return LessonNotes(
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<LessonNotes?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonNotes> = Creator()
    }
}
