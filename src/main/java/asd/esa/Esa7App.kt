/*
 * Sets up the Hilt application: once injection has run, onCreate starts the app-wide services in a
 * fixed order. The Timber tree is planted first, so anything the later steps log goes through
 * CrashReportingTree. Then Firebase is set up, the topic subscription and app-open analytics event
 * are sent, PRDownloader is initialized and periodic lesson sync is started. WorkManager gets its
 * configuration from this class, and onTerminate releases the song service manager.
 */
package asd.esa

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import asd.esa.data.service.LessonSyncManager
import asd.esa.data.service.SongServiceManager
import asd.esa.domain.analytics.AnalyticsTracker
import asd.esa.domain.analytics.AppAnalyticsEvent
import asd.esa.presentation.util.CrashReportingTree
import asd.esa.presentation.util.FirebaseUtil
import com.downloader.PRDownloader
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import timber.log.Timber

@HiltAndroidApp
class Esa7App : Hilt_Esa7App(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory
    
    @Inject
    lateinit var lessonSyncManager: LessonSyncManager
    
    @Inject
    lateinit var audioServiceManager: SongServiceManager

    @Inject
    lateinit var firebaseUtil: FirebaseUtil

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreate() {
        super.onCreate()
        init()
    }
    private fun init(){
        initDebug()
        initFirebase()
        initExternal()
        initializeLessonSync()
    }
    private fun initExternal(){
        // PRDownloader needs this application context before any download is requested.
        PRDownloader.initialize(this)
    }

    private fun initFirebase(){
        firebaseUtil.initializeFirebase()
        firebaseUtil.subscribeToTopic("general_notifications")
        analyticsTracker.track(AppAnalyticsEvent.AppOpen("3.0.17", 275))
    }
    private fun initDebug(){
        Timber.plant(CrashReportingTree(firebaseUtil))
    }
    
    /**
     * Starts periodic lesson sync; failures are logged and ignored.
     */
    private fun initializeLessonSync() {
        try {
            // Any exception here is caught and logged, so a sync setup failure never stops app
            // startup.
            lessonSyncManager.startPeriodicSync()
        } catch (e: Exception) {
            Timber.e(e, "❌ Failed to initialize periodic lesson sync")
        }
    }

    override val workManagerConfiguration: Configuration get() {
        // A new Configuration is built on each read; the Hilt worker factory lets WorkManager
        // create workers that need injection.
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(android.util.Log.ERROR)
            .build()
    }
    
    override fun onTerminate() {
        super.onTerminate()
        audioServiceManager.cleanup()
    }
}
