/*
 * Forwards a language code to the injected menu repository and returns its featured items Result
 * unchanged.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.MenuItem
import asd.esa.domain.repository.IMenuRepository
import javax.inject.Inject

class GetFeaturedItemsUseCase @Inject constructor(
    private val menuRepository: IMenuRepository
) {

    suspend fun execute(language: String): Result<List<MenuItem>> {
        return menuRepository.getFeaturedItems(language)
    }
}
