package com.bravilia.core.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

// Modelo para representar reuniones
open class Reunion(
    @PrimaryKey var id: Int = 0,
    var fecha: String = "",
    var hora: String = "",
    var tipo: String = "",
    var leccion: String = "",
    var indice: String = "",
    var coordenadas: String = "",
    var location: String = "",
    var isOffline: Boolean = false
) : RealmObject()
