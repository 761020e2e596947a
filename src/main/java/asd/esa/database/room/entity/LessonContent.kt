/*
 * Parcelable holder for one question-and-answer item of a lesson, with an optional list of
 * LessonVerse objects parcelled inline after the question.
 */
package asd.esa.database.room.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Ignore

class LessonContent : Parcelable {
    var id: Long = 0
    var text = ""
    var question: String? = null
    @Ignore
    var verses: List<LessonVerse>? = null
    var answerQuestion = ""

    constructor() {}
    constructor(id: Long, text: String, question: String?, verses: List<LessonVerse>?, answerQuestion: String) {
        this.id = id
        this.text = text
        this.question = question
        this.verses = verses
        this.answerQuestion = answerQuestion
    }

    // Parcelling part
    internal constructor(`in`: Parcel) {
        id = `in`.readLong()
        text = `in`.readString()!!
        question = `in`.readString()
        // A flag of 0 restores null; otherwise the next Int is the count. For example, flag 1
        // followed by 0 rebuilds an empty list, so null and empty stay distinct.
        val hasList = `in`.readInt()
        if (hasList != 0) {
            val size = `in`.readInt()
            val list = ArrayList<LessonVerse>(size)
            for (index in 0 until size) {
                list.add(LessonVerse.CREATOR.createFromParcel(`in`))
            }
            verses = list
        } else verses = null

        answerQuestion = `in`.readString()!!
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(text)
        dest.writeString(question)
        if (verses == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Each verse's writeToParcel must write exactly what LessonVerse.CREATOR reads back,
            // or answerQuestion is read from the wrong position.
            dest.writeInt(verses!!.size)
            for (i in verses!!) {
                i.writeToParcel(dest, flags)
            }
        }
        dest.writeString(answerQuestion)
    }

    companion object CREATOR : Parcelable.Creator<LessonContent> {
        override fun createFromParcel(parcel: Parcel): LessonContent {
            return LessonContent(parcel)
        }

        override fun newArray(size: Int): Array<LessonContent?> {
            return arrayOfNulls(size)
        }
    }
}
