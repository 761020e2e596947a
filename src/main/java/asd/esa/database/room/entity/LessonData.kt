/*
 * Room entity for one weekly lesson in lessonData, also Parcelable. Room builds rows through the
 * twelve-argument constructor, because the empty and Parcel constructors are marked to be ignored.
 * The Parcel form is eleven scalar fields followed by a flag; when the flag is 1, a count and each
 * LessonDay follow in turn, and the Parcel constructor reads them back in the same order.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

// Table name in the database
@Entity(tableName = "lessonData")
class LessonData : Parcelable {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
    /**
     * Looked up together with language by LessonDao.getLessonByLessonAndLanguage.
     */
    var idEs = 0
    var lessonNumber = 0
    var versionCode = 0
    var quarter = ""
    var title = ""
    var color = ""
    var lessonType = ""
    var language = ""
    var verse = ""
    var weekDate = "" // Lesson Date Range

    /**
     * Stored as one JSON column (DataTypeConverter), so a loaded lesson keeps its days.
     */
    var lessonDays: List<LessonDay>? = null

    /**
     * Hidden from Room so it must use the full constructor, which takes every column including
     * lessonDays.
     */
    @Ignore
    constructor() {}
    constructor(
        id: Long,
        idEs: Int,
        lessonNumber: Int,
        versionCode: Int,
        quarter: String,
        title: String,
        color: String,
        lessonType: String,
        language: String,
        verse: String,
        weekDate: String,
        lessonDays: MutableList<LessonDay>?
    ) {
        this.id = id
        this.idEs = idEs
        this.lessonNumber = lessonNumber
        this.versionCode = versionCode
        this.quarter = quarter
        this.title = title
        this.color = color
        this.lessonType = lessonType
        this.language = language
        this.verse = verse
        this.weekDate = weekDate
        this.lessonDays = lessonDays
    }

    // Parcelling part
    @Ignore
    internal constructor(`in`: Parcel) {
        id = `in`.readLong()
        idEs = `in`.readInt()
        lessonNumber = `in`.readInt()
        versionCode = `in`.readInt()
        quarter = `in`.readString()!!
        title = `in`.readString()!!
        color = `in`.readString()!!
        lessonType = `in`.readString()!!
        language = `in`.readString()!!
        verse = `in`.readString()!!
        weekDate = `in`.readString()!!
        // Mirrors the flag written by writeToParcel: 0 restores null, otherwise a count follows;
        // for example, 1 then 3 reads three LessonDay records.
        val hasList = `in`.readInt()
        if (hasList != 0) {
            val size = `in`.readInt()
            val list = ArrayList<LessonDay>(size)
            for (index in 0 until size) {
                list.add(LessonDay.CREATOR.createFromParcel(`in`))
            }
            lessonDays = list
        } else lessonDays = null
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(idEs)
        dest.writeInt(lessonNumber)
        dest.writeInt(versionCode)
        dest.writeString(quarter)
        dest.writeString(title)
        dest.writeString(color)
        dest.writeString(lessonType)
        dest.writeString(language)
        dest.writeString(verse)
        dest.writeString(weekDate)
        // Null and empty stay distinct: null writes only 0, while an empty list writes 1 and then
        // 0.
        if (lessonDays == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(lessonDays!!.size)
            for (i in lessonDays!!) {
                i.writeToParcel(dest, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LessonData> {
        override fun createFromParcel(parcel: Parcel): LessonData {
            return LessonData(parcel)
        }

        override fun newArray(size: Int): Array<LessonData?> {
            return arrayOfNulls(size)
        }
    }
}
