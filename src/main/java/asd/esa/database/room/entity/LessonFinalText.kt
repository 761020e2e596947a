/*
 * Holds a lesson's closing text under an id the caller must supply, since it is not generated. Its
 * optional verse list is ignored by Room and is carried only when the object is parceled.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class LessonFinalText : Parcelable {
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0
    var text: String = ""
    @Ignore
    var verses: List<LessonVerse>? = null

    constructor(
        id: Long = 0,
        text: String = "",
        verses: List<LessonVerse>? = null
    ) {
        this.id = id
        this.text = text
        this.verses = verses
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * An empty list writes 1 then 0 and reads back as an empty list, unlike null, which writes
     * only 0. Nothing follows the verse block, so any new field has to be added in the same
     * position on both the write and read sides.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(text)
        val verses = this.verses
        if (verses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(verses.size)
            for (verse in verses) {
                verse.writeToParcel(dest, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<LessonFinalText> {
        override fun createFromParcel(source: Parcel): LessonFinalText {
            // Reads run left to right in the same order that writeToParcel wrote them.
            return LessonFinalText(
                source.readLong(),
                source.readString()!!,
                if (source.readInt() == 0) null else List(source.readInt()) { LessonVerse.CREATOR.createFromParcel(source) }
            )
        }

        override fun newArray(size: Int): Array<LessonFinalText?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonFinalText> = Creator()
    }
}
