/*
 * Declares Retrofit endpoints that resolve against the base URL of whichever client creates the
 * service. The uc?export=download paths take a file id as a query parameter, downloadFile fetches
 * a full URL as given, and the ES7 paths fill in environment and lesson segments.
 */
package asd.esa.base

import asd.esa.auxiliar.models.retrofit.AudioBullon
import asd.esa.auxiliar.models.retrofit.CareerService
import asd.esa.auxiliar.models.retrofit.LessonSketch
import asd.esa.database.room.entity.EllenLessonData
import asd.esa.maps.model.Church
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface RestClientInterfaces {

    @GET("uc?export=download&")
    fun getUrl(@Query("id") id: String): Call<AudioBullon>

    @GET("uc?export=download&")
    fun getSketchUrl(@Query("id") id: String): Call<List<LessonSketch>>

    @GET
    fun downloadFile(@Url fileUrl: String): Call<ResponseBody>

    @GET("uc?export=download&")
    fun getEventCareers(@Query("id") id: String): Call<CareerService.ListCareer>

    @GET("uc?export=download&")
    fun getCoordinates(@Query("id") id: String): Call<List<Church>>

    @GET("ES7-Config/master/Churchs")
    fun getCoordinatesGit(): Call<List<Church>>

    /**
     * getEllen returns Observable, so it needs a Retrofit instance with the RxJava2 adapter, while
     * getEllen2 makes the same request as a Call. Path values are URL-encoded, so a slash inside
     * lessonPath becomes %2F.
     */
    @Headers("Content-Type: application/json")
    @GET("ES7-EGW-Material/{environment}/{lessonPath}")
    fun getEllen(@Path("lessonPath") path: String, @Path("environment") flavor: String) : Observable<EllenLessonData>

    @GET("ES7-EGW-Material/{environment}/{lessonPath}")
    @Headers("Content-Type: application/json")
    fun getEllen2(@Path("lessonPath") path: String, @Path("environment") flavor: String) : Call<EllenLessonData>

}
