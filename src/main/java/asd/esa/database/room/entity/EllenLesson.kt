/*
 * Room entity for one day of a reading, also Parcelable so it can travel in a Bundle or Intent.
 * The Parcel constructor reads the fields in exactly the order writeToParcel writes them.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EllenQuarter")
class EllenLesson : Parcelable {

    /**
     * With autoGenerate, an id of 0 lets Room assign a new key on insert, so REPLACE overwrites a
     * row only when an existing nonzero id is set.
     */
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
    var idLesson: String = ""
    var quarterCode: String = ""

    var idDay: Int = 0
    var day: String = ""
    var dayTitle: String = ""
    var content: String = ""
    var date: String = ""

    constructor()
    constructor(
        id: Int,
        idLesson: String,
        quarterCode: String,
        idDay: Int,
        day: String,
        dayTitle: String,
        content: String,
        date: String
    ) {
        this.id = id
        this.idLesson = idLesson
        this.quarterCode = quarterCode

        this.idDay = idDay
        this.day = day
        this.dayTitle = dayTitle
        this.content = content
        this.date = date
    }

    // Parcelling part
    constructor(inParcel: Parcel){
        id = inParcel.readInt()
        idLesson = inParcel.readString()!!
        quarterCode = inParcel.readString()!!

        idDay = inParcel.readInt()
        day = inParcel.readString()!!
        dayTitle = inParcel.readString()!!
        content = inParcel.readString()!!
        date = inParcel.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(idLesson)
        dest.writeString(quarterCode)
        dest.writeInt(idDay)
        dest.writeString(day)
        dest.writeString(dayTitle)
        dest.writeString(content)
        dest.writeString(date)
    }

    /**
     * Named CREATOR so the companion becomes the static CREATOR field the Android runtime looks up
     * to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<EllenLesson> {
        override fun createFromParcel(parcel: Parcel): EllenLesson {
            return EllenLesson(parcel)
        }

        override fun newArray(size: Int): Array<EllenLesson?> {
            return arrayOfNulls(size)
        }
    }
}
