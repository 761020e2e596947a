/*
 * Builds the HTTP stack: one shared OkHttpClient, several Retrofit instances that differ only in
 * base URL and are told apart by @Named qualifiers, and the API interfaces created from them. Each
 * API provider must ask for the qualifier whose base URL serves its endpoints. Every Retrofit
 * reuses the same client, so the timeouts, connection specs and redirect interceptor apply to all
 * services.
 */
package asd.esa.data.local

import asd.esa.data.remote.api.ConfigApi
import asd.esa.data.remote.api.LessonApi
import asd.esa.data.remote.api.MenuApi
import asd.esa.data.remote.api.PrayApi
import asd.esa.data.remote.api.SongApi
import asd.esa.data.service.BillingService

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import java.util.concurrent.TimeUnit

import javax.inject.Named
import javax.inject.Singleton

import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    /**
     * Retrofit requires each base URL to end with '/'. Endpoint paths in the API interfaces
     * resolve relative to it, so a path such as x keeps the api/v1.0/ prefix, while a path
     * beginning with '/' replaces that prefix.
     */
    @Provides
    @Named("LessonRetrofit")
    @Singleton
    fun provideEsaRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://lessons.app-api.example/api/v1.0/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    /**
     * Each qualified Retrofit gets its own GsonConverterFactory, so Gson parses JSON bodies into
     * the types declared in the API interfaces.
     */
    @Provides
    @Named("MeditationRetrofit")
    @Singleton
    fun provideMeditationRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://www.meditacionesdiarias.com/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    @Provides
    @Named("ApiRetrofit")
    @Singleton
    fun provideApiRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("http://es7.app-api.example/api/v1.0/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    @Provides
    @Named("WsApiRetrofit")
    @Singleton
    fun provideWsApiRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://prayer.app-api.example/api/v1.0/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    @Provides
    @Named("MenuRetrofit")
    @Singleton
    fun provideMenuRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://raw.githubusercontent.com/sample-owner/ES7-Config/refs/heads/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    @Provides
    @Named("SongsRetrofit")
    @Singleton
    fun provideSongsRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://raw.githubusercontent.com/sample-owner/ES7Songs/refs/heads/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    @Provides
    @Named("BillingRetrofit")
    @Singleton
    fun provideBillingRetrofit(okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl("https://your-firebase-project.firebaseio.com/")
            .addConverterFactory(GsonConverterFactory.create())
        .client(okHttpClient)
        .build()
    }

    /**
     * Builds ConfigApi from the lesson Retrofit, so config requests share that host and path
     * prefix with LessonApi.
     */
    @Provides
    @Singleton
    fun provideEsaApi(@Named("LessonRetrofit") retrofit: Retrofit): ConfigApi {
        return retrofit.create(ConfigApi::class.java)
    }

    @Provides
    @Singleton
    fun provideLessonApi(@Named("LessonRetrofit") retrofit: Retrofit): LessonApi {
        return retrofit.create(LessonApi::class.java)
    }

    @Provides
    @Singleton
    fun providePrayApi(@Named("WsApiRetrofit") retrofit: Retrofit): PrayApi {
        return retrofit.create(PrayApi::class.java)
    }

    @Provides
    @Singleton
    fun provideMenuApi(@Named("MenuRetrofit") retrofit: Retrofit): MenuApi {
        return retrofit.create(MenuApi::class.java)
    }

    @Provides
    @Singleton
    fun provideSongApi(@Named("SongsRetrofit") retrofit: Retrofit): SongApi {
        return retrofit.create(SongApi::class.java)
    }

    @Provides
    @Singleton
    fun provideBillingService(@Named("BillingRetrofit") retrofit: Retrofit): BillingService {
        return retrofit.create(BillingService::class.java)
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        // El interceptor de logging se crea pero no se añade al cliente
        HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        // The connect, read and write timeouts are 30 seconds each and apply separately. The read
        // limit is per read, so a slowly streamed response may take longer in total. The specs
        // list cleartext alongside TLS, and OkHttp refuses http base URLs unless CLEARTEXT is
        // present.
        return OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .connectionSpecs(mutableListOf(ConnectionSpec.CLEARTEXT, ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).allEnabledTlsVersions().allEnabledCipherSuites().build()))
            // Local server for runs and tests: with -Desa.server=http://127.0.0.1:8765 each request goes to
            // <esa.server>/<original host><original path>?<query>; unset, requests go out unchanged.
            .addInterceptor { chain ->
                val server = System.getProperty("esa.server")
                // The property is read on every request, so setting or clearing it at runtime
                // affects the next call without rebuilding the client.
                val url = chain.request().url
                // The rewritten URL keeps only the original host, encoded path and encoded query,
                // while the scheme and port come from the server value. For example, with host h,
                // path /a/b and query x=1, a trailing '/' on the server is trimmed and the request
                // goes to server + /h/a/b?x=1. Without a query, no '?' is added.
                if (server.isNullOrEmpty()) chain.proceed(chain.request())
                else chain.proceed(chain.request().newBuilder()
                    .url(server.trimEnd('/') + "/" + url.host + url.encodedPath + (url.encodedQuery?.let { "?$it" } ?: ""))
                    .build())
            }
        .build()
    }
}
