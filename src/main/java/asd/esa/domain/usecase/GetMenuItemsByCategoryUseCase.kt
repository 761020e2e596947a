/*
 * Passes language and category, in that order, to the injected menu repository and returns its
 * Result of items unchanged.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.MenuItem
import asd.esa.domain.repository.IMenuRepository
import javax.inject.Inject

class GetMenuItemsByCategoryUseCase @Inject constructor(
    private val menuRepository: IMenuRepository
) {

    suspend fun execute(language: String, category: String): Result<List<MenuItem>> {
        return menuRepository.getMenuItemsByCategory(language, category)
    }
}
