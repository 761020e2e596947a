package asd.esa.data.remote.datasource

import asd.esa.BuildConfig
import asd.esa.data.remote.api.MenuApi
import asd.esa.data.remote.dto.MenuResponseDto
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MenuDataSource @Inject constructor(private val menuApi: MenuApi) {

    /**
     * "en" loads the English menu and any other code the Spanish one, from the build's environment
     * branch. A failed or empty response and a thrown error become a failure.
     */
    suspend fun getMenuByLanguage(language: String): Result<MenuResponseDto> = try {
        val response = when (language) {
            "en" -> menuApi.getEnglishMenu(BuildConfig.ENVIRONMENT)
            else -> menuApi.getSpanishMenu(BuildConfig.ENVIRONMENT)
        }
        val body = response.body()
        if (response.isSuccessful && body != null) {
            Result.success(body)
        } else {
            Result.failure(Throwable("menu error: ${response.code()}"))
        }
    } catch (e: Exception) {
        Result.failure(e)
    }
}
