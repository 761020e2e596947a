/*
 * Fetches the help-video list from the remote config service for the "master" environment, in the
 * user's language or "es" when none is set.
 */
package asd.esa.help

import asd.esa.base.RestClient
import asd.esa.data.IUserPrefs
import asd.esa.help.model.HelpVideo

import javax.inject.Inject

import retrofit2.Response

import timber.log.Timber

class HelpRepository @Inject constructor(
    private val helpService: HelpServices,
    private val userPrefs: IUserPrefs,
) {
    private var apiService: HelpServices?

    init {
        apiService = RestClient.es7ConfigClient?.create(HelpServices::class.java)
    }

    /**
     * Returns null when the client could not be built or the call throws, logging the error under
     * the tag HelpServiceApi; an HTTP error status still comes back as a Response.
     */
    suspend fun fetchHelpVideos(): Response<List<HelpVideo>>? {
        try {
            val lang = userPrefs.language.ifEmpty { "es" }
            val configs = apiService?.fetchHelpVideos("master", lang) ?: return null
            return configs
        } catch (e: Exception) {
            Timber.tag("HelpServiceApi").e(e)
        }
        return null
    }
}
