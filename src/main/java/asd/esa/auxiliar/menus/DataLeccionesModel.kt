/*
 * Row data for one lesson entry; colors, version code, update flag, counter and meditations flag
 * can change.
 */
package asd.esa.auxiliar.menus

class DataLeccionesModel(
    val nameLeccion: String,
    val fechaLeccion: String,
    val dayLeccion: Int,
    val numLeccion: String,
    var color: Int,
    var remoteColor: String?,
    var versionCode: String,
    val isEllen: Boolean,
    var isUpdated: Boolean,
    var counter: String,
    var isMeditations: Boolean
)
