package asd.esa.config

import asd.esa.menu.room.model.MenuConfigEntity
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * Interface defining API services for configuration data.
 */
interface ConfigServices {
    /**
     * Downloads configuration data from the server.
     *
     * @param environment Environment name (e.g., "master").
     * @param language Language code.
     * @return Call object with EsApiData instance representing the configuration data.
     */
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @GET("ES7-Config/{environment}/ConfigApi-{language}")
    fun downloadConfig(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Call<EsApiData>

    /**
     * Fetches API response for configuration data using suspend.
     *
     * @param environment Environment name (e.g., "master").
     * @param language Language code.
     * @return Response object with EsApiData instance representing the configuration data.
     */
    @Headers("Content-Type: application/json")
    @GET("ES7-Config/{environment}/ConfigApi-{language}")
    suspend fun fetchApiResponseConfig(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Response<EsApiData>

    /**
     * Fetches API response for configuration data without using cache using suspend.
     *
     * @param environment Environment name (e.g., "master").
     * @param language Language code.
     * @return Response object with EsApiData instance representing the configuration data.
     */
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @GET("ES7-Config/{environment}/ConfigApi-{language}")
    suspend fun fetchApiResponseNoCacheConfig(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Response<EsApiData>

    /**
     * Fetches menu configuration data from the server using suspend.
     *
     * @param environment Environment name (e.g., "master").
     * @param language Language code.
     * @return Response object with MenuConfigEntity instance representing the menu configuration data.
     */
    @Headers("Content-Type: application/json")
    @GET("ES7-Config/{environment}/menu-{language}")
    suspend fun fetchMenuConfig(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Response<MenuConfigEntity>

    /**
     * Fetches menu configuration data from the server using suspend with a Cache-Control header.
     *
     * @param environment Environment name (e.g., "master").
     * @param language Language code.
     * @return Response object with MenuConfigEntity instance representing the menu configuration data.
     */
    @Headers("Content-Type: application/json", "Cache-Control: no-cache")
    @GET("ES7-Config/{environment}/menu-{language}")
    suspend fun fetchMenuConfigCaching(
        @Path("environment") environment: String,
        @Path("language") language: String
    ): Response<MenuConfigEntity>
}
