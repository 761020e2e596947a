package asd.esa.data.repository

/**
 * Failures the song repository reports: a server message, or a network error.
 */
open class ErrorImpl(message: String) : Exception(message) {
    class NetworkError(message: String) : ErrorImpl(message)

    companion object {
        fun fromMessage(message: String?): ErrorImpl = ErrorImpl(message ?: "Unknown error")
    }
}
