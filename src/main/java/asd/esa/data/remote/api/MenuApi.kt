/*
 * Fetches a menu from one of two fixed paths, menu-en or menu-es, with the enviroment value
 * substituted as the first path segment.
 */
package asd.esa.data.remote.api

import asd.esa.data.remote.dto.MenuResponseDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MenuApi {
    @GET("{enviroment}/menu-en")
    suspend fun getEnglishMenu(@Path("enviroment") enviroment: String): Response<MenuResponseDto>

    @GET("{enviroment}/menu-es")
    suspend fun getSpanishMenu(@Path("enviroment") enviroment: String): Response<MenuResponseDto>
}
