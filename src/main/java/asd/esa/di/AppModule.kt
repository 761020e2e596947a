/*
 * Provides shared infrastructure objects: Resources, a Gson that maps JSON keys in snake_case, one
 * logging OkHttpClient, a Retrofit built from that client and Gson, a WorkManager, and a fresh
 * CompositeDisposable per request. Several providers read the static ESApp.instance rather than
 * the bound Application. That instance must be set before the graph first resolves them, because a
 * null there throws from the !! operator. Retrofit asks for the client and Gson, so one instance
 * of each is shared.
 */
package asd.esa.di

import android.content.pm.ApplicationInfo
import android.content.res.Resources

import androidx.work.WorkManager

import asd.esa.persistent.ESApp

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import io.reactivex.rxjava3.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class AppModule {
    @Provides
    @Singleton
    fun provideResources(): Resources = ESApp.instance!!.resources

    @Provides
    @Singleton
    fun provideGson(): Gson {
        val builder = GsonBuilder()
        // A Kotlin field such as lessonTitle is read from and written to the JSON key
        // lesson_title.
        builder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
        return builder.create()
    }

    @Provides
    @Singleton
    fun provideClient(): OkHttpClient {
        val interceptor = HttpLoggingInterceptor()
        // BODY logs headers and full request and response bodies for every call made with this
        // client, so it is only enabled in debuggable builds.
        val debuggable =
            (ESApp.instance!!.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        interceptor.level =
            if (debuggable) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE

        // Connect, read and write each time out after 30 seconds. The logging interceptor is added
        // as an application interceptor, so it sees each call once.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideESApiClient(client: OkHttpClient, gson: Gson): Retrofit {
        // Retrofit requires the base URL to end with a slash; relative endpoint paths declared in
        // service interfaces resolve under it.
        return Retrofit.Builder()
            .baseUrl("https://lessons.example/api/v1.0/")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    /**
     * Unscoped, so each injection point receives its own CompositeDisposable, and clearing one
     * does not touch another.
     */
    @Provides
    fun provideCompositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    @Singleton
    fun provideWorkManager(): WorkManager {
        // Scoped as a singleton, so every consumer shares the process-wide WorkManager for the
        // application context.
        return WorkManager.getInstance(ESApp.instance!!.applicationContext)
    }
}
