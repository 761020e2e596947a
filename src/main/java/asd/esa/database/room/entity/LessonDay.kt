/*
 * Represents one lesson day as a Room row and as a Parcelable. Room stores the scalar columns but
 * ignores verses, which only survive parceling, and nested verses are written and read through
 * LessonVerse's own parcel methods.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity
class LessonDay(
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0,
    var idLesson: Int = 0,
    var idDay: Int = 0,
    var dayTitle: String = "",
    var date: String = "",
    @Ignore
    var verses: List<LessonVerse>? = null,
    var lessonText: String = ""
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in the order createFromParcel reads them back. A null verse list becomes a
     * single 0, while a list becomes 1, the count and then each verse, so two verses give 1, 2,
     * then two records.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(idLesson)
        dest.writeInt(idDay)
        dest.writeString(dayTitle)
        dest.writeString(date)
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
        dest.writeString(lessonText)
    }

    class Creator : Parcelable.Creator<LessonDay> {
        override fun createFromParcel(source: Parcel): LessonDay {
            // Kotlin evaluates arguments left to right, so each read takes the next value in write
            // order.
            return LessonDay(
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else List(source.readInt()) { LessonVerse.CREATOR.createFromParcel(source) },
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<LessonDay?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LessonDay> = Creator()
    }
}
