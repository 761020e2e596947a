/*
 * Fetches the song list for a language code from SongApi and wraps it in a DataResponse with a
 * success flag and a message in that language. HTTP errors and caught exceptions are logged with
 * Timber and turned into an empty list plus a message from getErrorMessage, chosen by HTTP code or
 * exception type. getAllSongs runs the Spanish and English fetches one after the other and returns
 * both results.
 */
package asd.esa.data.remote.datasource

import asd.esa.data.remote.api.SongApi
import asd.esa.data.remote.dto.SongDto
import asd.esa.domain.model.DataResponse
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Remote data source for fetching songs from the API Handles HTTP requests and error handling
 */
@Singleton
class SongDataSource @Inject constructor(private val songApi: SongApi) {

    /** Fetches songs for a specific language Returns DataResponse with success/error state */
    suspend fun getSongsByLanguage(language: String): DataResponse<List<SongDto>> {
        return try {
            val response =
                    when (language) {
                        "es" -> songApi.getSpanishSongs()
                        "en" -> songApi.getEnglishSongs()
                        else -> {
                            // Any code other than "es" or "en" is fetched as Spanish, yet
                            // getErrorMessage answers such a code with its English generic
                            // message.
                            Timber.w("Unknown language: $language, defaulting to Spanish")
                            songApi.getSpanishSongs()
                        }
                    }

            if (response.isSuccessful) {
                // A successful response with a null body counts as an empty list, so the result
                // still reports success.
                val songs = response.body() ?: emptyList()

                // Validate songs before returning
                val validSongs = songs.filter { it.id > 0 && it.name.isNotBlank() }

                // Only the number of dropped entries is logged; e.g. 10 songs received, 2 of them
                // with id 0 or a blank name, logs "Filtered out 2 invalid songs" and returns 8.
                if (validSongs.size != songs.size) {
                    Timber.w("Filtered out ${songs.size - validSongs.size} invalid songs")
                }

                DataResponse(validSongs, "Songs fetched successfully", true)
            } else {
                Timber.e(
                        "Failed to fetch songs: ${response.code()} - ${response.message()}"
                )
                // The HTTP code picks the message: 404 and every code from 500 upward get their
                // own text, and any other code gets the generic text.
                DataResponse(
                        emptyList(),
                        getErrorMessage(language, httpCode = response.code()),
                        false
                )
            }
        } catch (e: Exception) {
            Timber.e(e, "Exception fetching songs for language $language: ${e.message}")
            // The exception type picks the message: UnknownHostException and
            // SocketTimeoutException get their own network texts, and any other exception gets the
            // generic text.
            DataResponse(
                    emptyList(),
                    getErrorMessage(language, exception = e),
                    false
            )
        }
    }

    /** Fetches songs for all languages (Spanish and English) */
    suspend fun getAllSongs(): Pair<DataResponse<List<SongDto>>, DataResponse<List<SongDto>>> {
        // The English request starts only after the Spanish one finishes, and each failure stays
        // in its own half of the pair.
        val spanishResponse = getSongsByLanguage("es")
        val englishResponse = getSongsByLanguage("en")
        return Pair(spanishResponse, englishResponse)
    }

    /** Returns user-friendly error message based on language and error type */
    private fun getErrorMessage(language: String, httpCode: Int? = null, exception: Exception? = null): String {
        // The checks run in order, so a given HTTP code is matched before any exception, and a 4xx
        // other than 404 falls through to the generic text. Any language other than "en" and "es"
        // gets the English generic message whatever the cause.
        return when (language) {
            "en" -> when {
                httpCode == 404 -> "Songs not found. Please check your internet connection."
                httpCode != null && httpCode >= 500 -> "Server error. Please try again later."
                exception is UnknownHostException -> "No internet connection. Please check your network."
                exception is SocketTimeoutException -> "Request timeout. Please try again."
                else -> "Failed to load songs. Please try again."
            }
            "es" -> when {
                httpCode == 404 -> "Canciones no encontradas. Verifica tu conexión a internet."
                httpCode != null && httpCode >= 500 -> "Error del servidor. Intenta de nuevo más tarde."
                exception is UnknownHostException -> "Sin conexión a internet. Verifica tu red."
                exception is SocketTimeoutException -> "Tiempo de espera agotado. Intenta de nuevo."
                else -> "Error al cargar canciones. Intenta de nuevo."
            }
            else -> "Failed to load songs. Please try again."
        }
    }
}
