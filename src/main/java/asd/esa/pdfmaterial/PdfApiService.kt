/*
 * Declares a Retrofit GET endpoint for an environment's PDF study list, wrapped in a Response so
 * callers can check status before reading the body.
 */
package asd.esa.pdfmaterial

import asd.esa.pdfmaterial.model.PdfStudy
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface PdfApiService {

    @GET("ES7-Config/{environment}/ES7-Pdf")
    @Headers("Content-Type: application/json")
    suspend fun fetchPdf(
        @Path("environment") environment: String
    ): Response<List<PdfStudy>>
}
