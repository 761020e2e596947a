package asd.esa.config

import asd.esa.base.RestClient
import asd.esa.config.room.ConfigDao
import asd.esa.config.room.DevotionalConfigEntity
import asd.esa.data.IUserPrefs
import asd.esa.menu.room.MenuConfigDao
import asd.esa.menu.room.model.MenuConfigEntity
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

/**
 * Repository class for managing configuration data.
 *
 * @property esApiService ConfigServices instance provided by injection.
 * @property configDao ConfigDao instance for database operations.
 * @property menuConfigDao MenuConfigDao instance for menu configuration operations.
 * @property userPrefs IUserPrefs instance for user preferences.
 */
@Singleton
class ConfigRepository @Inject constructor(
    private val esApiService: ConfigServices,
    private val configDao: ConfigDao,
    private val menuConfigDao: MenuConfigDao,
    private val userPrefs: IUserPrefs
) {

    // ConfigServices instance for API communication, built from the ES7 config client.
    private var apiService: ConfigServices? = RestClient.es7ConfigClient?.create(ConfigServices::class.java)

    /**
     * Saves a list of devotionals to the local database.
     *
     * @param devotionals List of DevotionalConfigEntity instances to save.
     */
    suspend fun saveDevotional(devotionals: List<DevotionalConfigEntity>) {
        // An empty list makes no DAO call. Entities are inserted one by one in list order, so an
        // exception stops the loop and leaves the rest unsaved.
        devotionals.forEach {
            configDao.insertDevotional(it)
        }
    }

    /**
     * Retrieves a list of local devotionals from the database.
     *
     * @return List of DevotionalConfigEntity instances.
     */
    suspend fun getLocalDevotionals(): MutableList<DevotionalConfigEntity> {
        return configDao.getDevotional().toMutableList()
    }

    /**
     * Retrieves a list of local devotionals filtered by language from the database.
     *
     * @param language Language code to filter devotionals.
     * @return List of DevotionalConfigEntity instances filtered by language.
     */
    suspend fun getLocalDevotionalByLanguage(language: String): MutableList<DevotionalConfigEntity> {
        return configDao.getDevotionalByLanguage(language).toMutableList()
    }

    /**
     * Retrieves menu configuration for a specific language from the database.
     *
     * @param language Language code for the desired menu configuration.
     * @return MenuConfigEntity instance representing the menu configuration.
     */
    suspend fun getMenuConfigByLanguage(language: String): MenuConfigEntity? {
        // Null means no menu is stored for that language.
        return menuConfigDao.getMenuByLanguage(language)
    }

    /**
     * Saves menu configuration to the local database.
     *
     * @param menuItemsConfig MenuConfigEntity instance to save.
     */
    suspend fun saveMenuConfig(menuItemsConfig: MenuConfigEntity) {
        menuConfigDao.insertMenu(menuItemsConfig)
    }

    /**
     * Fetches API response for configuration data from the server.
     *
     * @param usingCache Flag indicating whether to use cache or not.
     * @return Response with EsApiData instance representing the configuration data.
     */
    suspend fun fetchEsApiConfig(usingCache: Boolean): Response<EsApiData>? {
        // Any exception from the request is logged and turned into null, so callers get null both
        // on failure and when apiService is null.
        try {
            // A blank stored language falls back to "es", so the path becomes
            // "ES7-Config/master/ConfigApi-es".
            val language = userPrefs.language.ifEmpty { "es" }
            // When usingCache is true, the request carries no Cache-Control header; when it is
            // false, it sends "no-cache".
            return if (usingCache) {
                // Requests go through apiService, built from RestClient, not through the injected
                // esApiService.
                apiService?.fetchApiResponseConfig("master", language)
            } else {
                apiService?.fetchApiResponseNoCacheConfig("master", language)
            }
        } catch (exception: Exception) {
            Timber.tag("ESGithubLikeApi").e(exception)
            return null
        }
    }

    /**
     * Fetches API response for menu configuration data from the server.
     *
     * @param usingCache Flag indicating whether to use cache or not.
     * @return Response with MenuConfigEntity instance representing the menu configuration data.
     */
    suspend fun fetchMenuConfig(usingCache: Boolean = false): Response<MenuConfigEntity>? {
        // Errors are handled as in fetchEsApiConfig, but this defaults to usingCache = false.
        try {
            // Same language fallback as the config fetch, giving the path "menu-es" when none is
            // stored.
            val language = userPrefs.language.ifEmpty { "es" }
            return if (usingCache) {
                apiService?.fetchMenuConfigCaching("master", language)
            } else {
                apiService?.fetchMenuConfig("master", language)
            }
        } catch (exception: Exception) {
            Timber.tag("ESGithubLikeApi").e(exception)
            return null
        }
    }
}
