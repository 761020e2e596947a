/*
 * Three outcomes, each holding a message string: success, error, or no data found.
 */
package asd.esa.data.repository

sealed class RecoveryResult {
    data class Success(val message: String) : RecoveryResult()
    data class Error(val message: String) : RecoveryResult()
    data class NoDataFound(val message: String) : RecoveryResult()
}
