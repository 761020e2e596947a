/*
 * Failure executeWithRetry returns when its final socket probe cannot connect.
 */
package asd.esa.presentation.util.network

class NoInternetException(message: String = "No internet connection available") : Exception(message)
