/*
 * Builds a Retrofit service from the shared RestClient client and fetches the PDF study list. Any
 * thrown exception is logged and returned as null.
 */
package asd.esa.pdfmaterial

import asd.esa.base.RestClient
import asd.esa.pdfmaterial.model.PdfStudy
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.Response
import timber.log.Timber

@Singleton
class PdfRepository @Inject constructor() {

    /**
     * Stays null when RestClient.es7ConfigClient is null, so fetchPdfs then returns null.
     */
    private var apiService: PdfApiService? = null

    init {
        val client = RestClient.es7ConfigClient
        apiService = client?.create(PdfApiService::class.java)
    }

    suspend fun fetchPdfs(): Response<List<PdfStudy>>? {
        return try {
            apiService?.fetchPdf("master")
        } catch (exception: Exception) {
            Timber.tag("PdfRepository").e(exception)
            null
        }
    }
}
