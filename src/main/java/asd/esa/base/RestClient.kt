/*
 * Builds and caches four Retrofit instances, one per base URL, each reached through its own
 * property. The first read of a property builds the instance and stores it in the matching
 * nullable field, and later reads return that cached object. Every build calls the logger getter,
 * which makes a new OkHttpClient each time, so no two Retrofit instances share a client. Only the
 * two ES7 clients add the RxJava2 call adapter.
 */
package asd.esa.base

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object RestClient {

    /**
     * Each of these stays null until its property is first read, and the getters never reset them.
     */
    private var meditationRetrofit: Retrofit? = null

    private var gitHubRetrofit: Retrofit? = null

    private var retrofit: Retrofit? = null

    private var apiRetrofit: Retrofit? = null

    private const val BASE_URL = "https://docs.google.com/"
    private const val BASE_MEDIATION_URL = "http://www.meditacionesdiarias.com/"

    private const val ESA_BASE_URL = "https://raw.githubusercontent.com/example-user/"
    private const val WS_URL = "http://webservices.example/api/v1.0/"

    // The logging interceptor is configured but not attached to the client.
    private val logger: OkHttpClient
        get() {
            val interceptor = HttpLoggingInterceptor()
            interceptor.level = HttpLoggingInterceptor.Level.BODY
            // One 40-second limit covers connecting, reading and writing, so a stalled request
            // fails after that.
            val timeout: Long = 40
            val builder = OkHttpClient.Builder().connectTimeout(timeout, TimeUnit.SECONDS).readTimeout(timeout, TimeUnit.SECONDS).writeTimeout(timeout, TimeUnit.SECONDS)
            val specs = ArrayList<ConnectionSpec>()
            specs.add(ConnectionSpec.CLEARTEXT)
            // Starts from MODERN_TLS but widens it to every TLS version and cipher suite the
            // platform enables.
            val newSpec = ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).allEnabledTlsVersions().allEnabledCipherSuites().build()

            specs.add(newSpec)


            builder.connectionSpecs(specs)
            // Local server for runs and tests: with -Desa.server=http://127.0.0.1:8765 each request goes to
            // <esa.server>/<original host><original path>?<query>; unset, requests go out unchanged.
            builder.addInterceptor { chain ->
                val server = System.getProperty("esa.server")
                // The property is read on each request, so setting or clearing it takes effect
                // without rebuilding the client.
                val url = chain.request().url
                if (server.isNullOrEmpty()) chain.proceed(chain.request())
                else chain.proceed(chain.request().newBuilder()
                    .url(server.trimEnd('/') + "/" + url.host + url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: ""))
                    .build())
            }

            return builder.build()
        }

    val client: Retrofit
        get() {
            // This instance is built without a call adapter, so services created from it must
            // return Call.
            if (retrofit == null) {
                retrofit = Retrofit.Builder()
                        .baseUrl(BASE_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(logger)
                        .build()
            }
            return retrofit!!
        }

    val meditationClient: Retrofit
        get() {
            if (meditationRetrofit == null) {
                meditationRetrofit = Retrofit.Builder()
                        .baseUrl(BASE_MEDIATION_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(logger)
                        .build()
            }
            return meditationRetrofit!!
        }

    val es7ConfigClient: Retrofit
        /**
         * Fixes the Java getter name, because the default would be getEs7ConfigClient.
         */
        @JvmName("getES7ConfigClient")
        get() {
            if (gitHubRetrofit == null) {
                gitHubRetrofit = Retrofit.Builder()
                        .baseUrl(ESA_BASE_URL)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(logger)
                        .build()
            }
            return gitHubRetrofit!!
        }

    val es7ApiClient: Retrofit
        @JvmName("getES7ApiClient")
        get() {
            if (apiRetrofit == null) {
                apiRetrofit = Retrofit.Builder()
                        .baseUrl(WS_URL)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(logger)
                        .build()
            }
            return apiRetrofit!!
        }

}
