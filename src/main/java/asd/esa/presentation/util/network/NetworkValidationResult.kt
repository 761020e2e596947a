/*
 * Validation outcome: no connection, WiFi required, or success carrying the connection type.
 */
package asd.esa.presentation.util.network

sealed class NetworkValidationResult {
    data object NoConnection : NetworkValidationResult()
    data object WifiRequired : NetworkValidationResult()
    data class Success(val connectionType: ConnectionType) : NetworkValidationResult()
}
