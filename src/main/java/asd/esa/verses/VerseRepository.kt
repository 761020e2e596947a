package asd.esa.verses

import asd.esa.base.RestClient
import asd.esa.data.IUserPrefs
import asd.esa.verses.model.Verse
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

@Singleton
class VerseRepository @Inject constructor(
    private val userPrefs: IUserPrefs
) {

    private val apiService: VerseApiService = RestClient.es7ConfigClient.create(VerseApiService::class.java)

    /**
     * The verses in the stored language ("es" when none is stored); null when the request threw.
     */
    suspend fun fetchVerses(): Response<List<Verse>>? {
        return try {
            apiService.fetchVerses("master", userPrefs.language.ifEmpty { "es" })
        } catch (exception: Exception) {
            Timber.tag("VerseRepository").e(exception)
            null
        }
    }
}
