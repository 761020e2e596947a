/*
 * Serves menus per language from a local DAO cache and refreshes them from a remote data source
 * when needed. Every method runs its work on Dispatchers.IO and catches exceptions: the
 * Result-returning methods turn them into Result.failure, hasLocalMenu answers false and
 * clearMenuCache only logs. getMenuByLanguage chooses between the cached copy and refreshMenu.
 * refreshMenu replaces the stored menu for a language, stamps it with the current time and reads
 * it back. All methods share the DAO store keyed by language, and the lastUpdated stamp written by
 * refreshMenu is what the expiry check later compares against.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.MenuDao
import asd.esa.data.remote.datasource.MenuDataSource
import asd.esa.data.remote.mapper.MenuMapper
import asd.esa.domain.model.Menu
import asd.esa.domain.model.MenuItem
import asd.esa.domain.repository.IMenuRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class MenuRepositoryImpl @Inject constructor(
    private val menuDao: MenuDao,
    private val menuDataSource: MenuDataSource,
    private val menuMapper: MenuMapper
) : IMenuRepository {


    companion object {
        private const val CACHE_EXPIRY_DAYS = 1L // 24 hours (1 day)
        /**
         * One day in milliseconds is 1 * 24 * 60 * 60 * 1000 = 86,400,000. Because
         * CACHE_EXPIRY_DAYS is a Long, the product is computed in Long arithmetic and cannot
         * overflow Int.
         */
        private const val CACHE_EXPIRY_MILLIS = CACHE_EXPIRY_DAYS * 24 * 60 * 60 * 1000
    }

    /**
     * The expiry check runs only when hasInternet is true, so an offline caller gets the cached
     * menu even when it is stale. When no usable cache exists, refreshMenu is called whatever
     * hasInternet says.
     */
    override suspend fun getMenuByLanguage(language: String, hasInternet: Boolean): Result<Menu> {
        return withContext(Dispatchers.IO) {
            try {
                Timber.d("Getting menu for language: $language, hasInternet: $hasInternet")

                // Si hay conexión a internet, verificar si debemos actualizar
                if (hasInternet) {
                    val isExpired = menuDao.isMenuExpired(language, CACHE_EXPIRY_MILLIS)
                    if (isExpired) {
                        Timber.d("Menu is expired or force refresh requested - refreshing from API")
                        // return@withContext leaves the IO block early, so the refresh result
                        // becomes this method's result and the local read below is skipped.
                        return@withContext refreshMenu(language)
                    }
                }

                // Sin internet o cache válido - usar datos locales
                val (menuEntity, itemEntities) = menuDao.getMenuWithItems(language)
                Timber.d("Retrieved ${itemEntities.size} menu items from local database")

                // A stored menu row that has no items from getMenuWithItems counts as missing, so
                // it also triggers a refresh.
                if (menuEntity != null && itemEntities.isNotEmpty()) {
                    val menu = menuMapper.entityToDomain(menuEntity, itemEntities)
                    Timber.d("Menu created with ${menu.categories.values.flatten().size} total items")
                    Result.success(menu)
                } else {
                    // Primera vez - hacer una descarga forzada y guardar
                    Timber.d("No local menu found - refreshing from API")
                    refreshMenu(language)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error getting menu for language: $language")
                Result.failure(e)
            }
        }
    }

    /**
     * Reads only the local cache and never refreshes. If no items are cached, the result is a
     * successful empty list.
     */
    override suspend fun getFeaturedItems(language: String): Result<List<MenuItem>> {
        return withContext(Dispatchers.IO) {
            try {
                // Obtener items destacados del caché local
                val itemEntities = menuDao.getFeaturedItems(language)
                val items = itemEntities.map { menuMapper.itemEntityToDomain(it) }

                Result.success(items)
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
    }

    override suspend fun getMenuItemsByCategory(
        language: String,
        category: String
    ): Result<List<MenuItem>> {
        return withContext(Dispatchers.IO) {
            try {
                val menuEntity = menuDao.getMenuEntityByLanguage(language)
                    ?: run {
                        val message = "No menu found for language: $language"
                        Timber.e(message)
                        return@withContext Result.failure(Exception(message))
                    }

                // Items are looked up by the stored menu's id, not by language, so the category
                // filter applies only to that one menu.
                val itemEntities = menuDao.getMenuItemsByCategory(menuEntity.id, category)
                Timber.d("Retrieved ${itemEntities.size} items for category: $category")

                val items = itemEntities.map { menuMapper.itemEntityToDomain(it) }
                Result.success(items)
            } catch (e: Exception) {
                Timber.e(e, "Error getting items for category: $category")
                Result.failure(e)
            }
        }
    }

    override suspend fun refreshMenu(language: String): Result<Menu> {
        return withContext(Dispatchers.IO) {
            try {
                // Siempre intentar obtener del servidor
                Timber.d("Refreshing menu for language: $language")
                // The data source already returns a Result, and fold maps its success and failure
                // branches into this method's Result<Menu>.
                val result = menuDataSource.getMenuByLanguage(language)

                result.fold(
                    onSuccess = { menuDto ->
                        // Limpiar datos antiguos
                        menuDao.deleteMenuWithItems(language)
                        Timber.d("Cleared existing menu data")

                        // Mapear DTOs a entidades usando el mapper específico
                        val (menuEntity, itemEntities) = menuMapper.dtoToEntity(menuDto)

                        // Agregar timestamp actual
                        val currentTime = System.currentTimeMillis()
                        val updatedMenuEntity = menuEntity.copy(lastUpdated = currentTime)

                        Timber.d("Mapped to ${itemEntities.size} entities with timestamp: $currentTime")

                        // Guardar en base de datos
                        menuDao.insertMenuWithItems(updatedMenuEntity, itemEntities)
                        Timber.d("Inserted menu and ${itemEntities.size} items to database")

                        // Verificar que se guardó correctamente - usar getAllItems
                        val (verifyMenu, verifyItems) = menuDao.getMenuWithAllItems(language)
                        Timber.d("Verification ALL items: inserted ${verifyItems.size} items successfully")

                        // Verificar visibles
                        val (_, visibleItems) = menuDao.getMenuWithItems(language)
                        Timber.d("Verification VISIBLE items: ${visibleItems.size} items")

                        if (verifyMenu != null) {
                            // The result is built from getMenuWithItems, the same query
                            // used by the cached path.
                            val menu = menuMapper.entityToDomain(verifyMenu, visibleItems)
                            // The returned menu holds only the items from getMenuWithItems, the
                            // same query the cached path uses. It can therefore list fewer items
                            // than were inserted, as the separate all-items and visible-items
                            // counts logged above show.
                            Result.success(menu)
                        } else {
                            // This is thrown inside the fold lambda, so the outer catch turns it
                            // into Result.failure.
                            throw Exception("Menu insertion failed - no menu found after insert")
                        }
                    },
                    onFailure = { error ->
                        Timber.e(error, "Failed to refresh menu from API")
                        Result.failure(error)
                    }
                )
            } catch (e: Exception) {
                Timber.e(e, "Error refreshing menu")
                Result.failure(e)
            }
        }
    }

    override suspend fun hasLocalMenu(language: String): Boolean {
        return withContext(Dispatchers.IO) {
            try {
                val count = menuDao.hasMenuForLanguage(language)
                // A null count is treated as zero, so a null answer means no local menu.
                val hasMenu = (count ?: 0) > 0
                Timber.d("Has local menu for $language: $hasMenu")
                hasMenu
            } catch (e: Exception) {
                Timber.e(e, "Error checking local menu")
                // A failed query is reported as no local menu rather than as an error.
                false
            }
        }
    }

    override suspend fun clearMenuCache(language: String) {
        withContext(Dispatchers.IO) {
            try {
                // Failures are only logged. The caller gets no signal, so the cache may still hold
                // data after this call.
                menuDao.deleteMenuWithItems(language)
                Timber.d("Cleared menu cache for language: $language")
            } catch (e: Exception) {
                Timber.e(e, "Error clearing menu cache")
            }
        }
    }
}
