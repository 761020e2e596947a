package asd.esa.domain.repository

import asd.esa.domain.model.Menu
import asd.esa.domain.model.MenuItem

/**
 * Every method is keyed by a language code. hasInternet defaults to false, so callers that omit it
 * get the offline value. Reads return Result except hasLocalMenu, and clearMenuCache affects one
 * language only.
 */
interface IMenuRepository {
    
    /**
     * Obtiene el menú por idioma
     * @param language Código del idioma
     * @param hasInternet Indica si hay conexión a internet
     * @return Result con el menú o error
     */
    suspend fun getMenuByLanguage(
        language: String,
        hasInternet: Boolean = false
    ): Result<Menu>
    
    /**
     * Obtiene elementos destacados por idioma
     * @param language Código del idioma
     * @return Result con la lista de elementos destacados
     */
    suspend fun getFeaturedItems(
        language: String
    ): Result<List<MenuItem>>
    
    /**
     * Obtiene elementos por categoría
     * @param language Código del idioma
     * @param category Nombre de la categoría
     * @return Result con la lista de elementos de la categoría
     */
    suspend fun getMenuItemsByCategory(
        language: String,
        category: String
    ): Result<List<MenuItem>>
    
    /**
     * Actualiza el menú
     * @param language Código del idioma
     * @return Result con el menú actualizado o error
     */
    suspend fun refreshMenu(language: String): Result<Menu>
    
    /**
     * Limpia el caché de menú para un idioma específico
     * @param language Código del idioma
     */
    suspend fun clearMenuCache(language: String)
    
    /**
     * Verifica si hay menú local guardado
     * @param language Código del idioma
     * @return true si hay menú local, false en caso contrario
     */
    suspend fun hasLocalMenu(language: String): Boolean
}
