/*
 * Loads the Menu for a language through the injected repository; hasInternet defaults to false
 * when callers omit it.
 */
package asd.esa.domain.usecase

import asd.esa.domain.model.Menu
import asd.esa.domain.repository.IMenuRepository
import javax.inject.Inject

class GetMenuUseCase @Inject constructor(
    private val menuRepository: IMenuRepository
) {

    suspend fun execute(language: String, hasInternet: Boolean = false): Result<Menu> {
        return menuRepository.getMenuByLanguage(language, hasInternet)
    }
}
