package asd.esa.database.room.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "EllenDataQuarterList")
class EllenLessonDataList {
    @PrimaryKey(autoGenerate = true)
    var id : Int = 0

    /**
     * Not persisted, so instances loaded by Room have this null until code sets it.
     */
    @Ignore
    var allLessons : List<EllenLessonData>? = null

    constructor()
    constructor(id: Int, allLessons: List<EllenLessonData>?) {
        this.id = id
        this.allLessons = allLessons
    }
}
