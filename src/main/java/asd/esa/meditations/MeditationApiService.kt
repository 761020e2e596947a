/*
 * Retrofit definition of a WordPress REST posts query, filtered by category, paged, and limited to
 * posts published after a given date.
 */
package asd.esa.meditations

import asd.esa.meditations.room.entity.MeditationEntity

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface MeditationApiService {
	@GET("wp-json/wp/v2/posts")
	suspend fun getRemoteMeditations(
		@Query("categories") category: String,
		@Query("per_page") per_page: String,
		@Query("page") page: String,
		@Query("after", encoded = true) after: String
	) : Response<List<MeditationEntity>>
}
