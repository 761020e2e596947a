/*
 * Room entity for one reading in EllenDataQuarter, grouping its day entries in studies; unlike
 * EllenLesson, it is not Parcelable.
 */
package asd.esa.database.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EllenDataQuarter")
class EllenLessonData {
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0
    var lessonNumber : String = ""
    var quarter : String = ""
    var versionCode : Int  = 0
    var finalDate : String = ""
    /**
     * Stored as one JSON column (DataTypeConverter), so a loaded reading keeps its days.
     */
    var studies : MutableList<EllenLesson>? = null

    constructor()
    constructor(
        id: Int,
        lessonNumber: String,
        quarter: String,
        versionCode: Int,
        finalDate: String,
        studies: MutableList<EllenLesson>?,
    ) {
        this.id = id
        this.lessonNumber = lessonNumber
        this.quarter = quarter
        this.versionCode = versionCode
        this.finalDate = finalDate
        // The list is kept by reference, so later changes to the caller's list show up here too.
        this.studies = studies
    }
}
