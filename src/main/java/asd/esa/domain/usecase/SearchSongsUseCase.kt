/*
 * Turns typed queries into lists of matching songs for one language. execute waits for typing to
 * pause, skips repeated queries and follows only the newest one. executeImmediate searches a
 * single query at once, and both return an empty list below two characters.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.Song
import asd.esa.domain.repository.ISongRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

class SearchSongsUseCase @Inject constructor(private val songRepository: ISongRepository) {
    companion object {
        private const val SEARCH_DEBOUNCE_MS = 300L
        private const val MIN_SEARCH_LENGTH = 2
    }

     @OptIn(kotlinx.coroutines.FlowPreview::class)
    fun execute(language: String, searchQuery: Flow<String>): Flow<List<Song>> {
        // A query reaches the repository only after 300 ms with no newer value. transformLatest
        // cancels the previous search collection when a new query arrives.
        return searchQuery
            .debounce(SEARCH_DEBOUNCE_MS)
            .distinctUntilChanged()
            .transformLatest { query: String ->
                // Length is checked on the raw query; only the search term is trimmed
                emitAll(
                    if (query.length >= MIN_SEARCH_LENGTH) {
                        songRepository.searchSongs(language, query.trim())
                    } else {
                        flowOf(emptyList())
                    }
                )
            }
    }

     fun executeImmediate(language: String, query: String): Flow<List<Song>> {
        // A single space has length 1 and gets an empty list, but two spaces pass the check and
        // search for an empty trimmed term.
        return if (query.length >= MIN_SEARCH_LENGTH) {
            songRepository.searchSongs(language, query.trim())
        } else {
            flowOf(emptyList())
        }
    }
}
