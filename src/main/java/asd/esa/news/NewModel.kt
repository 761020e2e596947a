/*
 * Holds one news entry and lets it pass between activities as a Parcel, such as the intent extra
 * that NewDetailActivity reads.
 */
package asd.esa.news

import android.os.Parcel
import android.os.Parcelable

class NewModel (
    val id: Int,
    val link: String,
    val language: String,
    val title: String,
    val description: String,
    val cover: String,
    val img: List<String>,
    val date: String
    ) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes id, link, language, title, description, cover, img, date; createFromParcel reads in
     * this same order, so reordering either side shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(id)
        writeString(link)
        writeString(language)
        writeString(title)
        writeString(description)
        writeString(cover)
        writeStringList(img)
        writeString(date)
    }

    class Creator : Parcelable.Creator<NewModel> {
        override fun createFromParcel(source: Parcel): NewModel {
            return NewModel(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.createStringArrayList()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<NewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NewModel> = Creator()
    }
}
