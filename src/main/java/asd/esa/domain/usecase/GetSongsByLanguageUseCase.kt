package asd.esa.domain.usecase

import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * Use case for retrieving songs by language.
 * Encapsulates the business logic for fetching songs from a specific category/language.
 */
class GetSongsByLanguageUseCase @Inject constructor(
    private val songRepository: ISongRepository
) {
    /**
     * Execute the use case to get songs for a given language.
     *
     * @param language The language/category code
     * @param forceRefresh Whether to force a refresh
     * @return Flow emitting the result of the song list
     */
    fun execute(language: String, forceRefresh: Boolean = false): Flow<Result<List<Song>>> {
        // The language code is passed as given, with no trimming or empty check here; each emitted
        // Result may carry a failure for callers to handle.
        return songRepository.getSongsByLanguage(language, forceRefresh)
    }
}
