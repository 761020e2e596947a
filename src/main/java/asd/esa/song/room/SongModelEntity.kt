/*
 * A song row of the song_list table that can also be passed as a Parcelable. The Parcel format is
 * the eight fields in declaration order, written by writeToParcel and read back by the Parcel
 * constructor.
 */
package asd.esa.song.room

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A song of the songs JSON, cached in song_list and handed to SongService as a parcel.
 */
@Entity(tableName = "song_list")
data class SongModelEntity(
    @PrimaryKey
    val id: Int = 0,
    val name: String = "",
    val letter: String = "",
    val cover: String = "",
    val recommendedBy: String = "",
    val url: String? = null,
    val author: String = "",
    val language: String = ""
) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes; a null string becomes empty for every field
     * except url, which stays null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty(),
        parcel.readString(),
        parcel.readString().orEmpty(),
        parcel.readString().orEmpty()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(letter)
        parcel.writeString(cover)
        parcel.writeString(recommendedBy)
        parcel.writeString(url)
        parcel.writeString(author)
        parcel.writeString(language)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcel looks up
     * when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<SongModelEntity> {
        override fun createFromParcel(parcel: Parcel): SongModelEntity = SongModelEntity(parcel)

        override fun newArray(size: Int): Array<SongModelEntity?> = arrayOfNulls(size)
    }
}
