package asd.esa.database.reminder

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * repeatType, isPinned, isDone, color and categories are val, so changing them needs copy().
 */
@Entity(tableName = "todoEntity")
data class TodoEntity(
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,
    var date: String? = null,
    var title: String = "",
    var description: String = "",
    var time: String? = null,
    @ColumnInfo(name = "type")
    var type: String = "",
    var coordinates: String? = null,
    var location: String? = null,
    var isOffline:Boolean = false,
    var hasAlarm: Boolean = false,
    val repeatType: Int = 0,
    val isPinned: Boolean = false,
    val isDone: Boolean = false,
    val color: String? = null,
    val categories: List<String>? = null
)
