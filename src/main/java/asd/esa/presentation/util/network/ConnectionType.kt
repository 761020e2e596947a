/*
 * Kinds of active network carried inside a successful validation result.
 */
package asd.esa.presentation.util.network

enum class ConnectionType {
    WIFI,
    MOBILE,
    NONE
}
