/*
 * Pray record stored as a Room row in table "Pray" and read through Firebase.
 * IgnoreExtraProperties lets Firebase skip fields this class lacks. The defaults give a
 * no-argument constructor.
 */
package asd.esa.pray.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
@Entity(tableName = "Pray")
data class Pray(
    @PrimaryKey var id: Int = 0,
    var name: String? = "",
    var motive: String? = "",
    @ColumnInfo(name = "languageCode") var language: String? = "",
    var date: String? = "",
    @ColumnInfo(name = "counter") var prayedForIt: Int = 0,
    var type: String = "",
    var firebaseKey: String? = null,
    var isValid: Int = 1
)
