/*
 * Holds one verse reference and its text under a caller-supplied id. It is stored by Room and
 * parceled either on its own or nested inside LessonDay and LessonFinalText parcels.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class LessonVerse(
    @PrimaryKey(autoGenerate = false)
    var id: Long = 0,
    var verse: String = "",
    var verseText: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes three values with no length header, so an enclosing parcel relies on this exact count
     * and order to find where the next verse starts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(verse)
        dest.writeString(verseText)
    }

    class Creator : Parcelable.Creator<LessonVerse> {
        override fun createFromParcel(source: Parcel): LessonVerse {
            return LessonVerse(source.readLong(), source.readString()!!, source.readString()!!)
        }

        override fun newArray(size: Int): Array<LessonVerse?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonVerse> = Creator()
    }
}
