package asd.esa.utils

/*
que tipo de conexion tiene activa?
 */

enum class ConnectionType {
    /**
     * Only two kinds are modeled; any other transport has no value here.
     */
    Wifi, Cellular
}
