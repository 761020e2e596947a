/*
 * Sets up process-wide app state at launch. It records itself as the shared instance, builds the
 * Dagger component that injects its own DispatchingAndroidInjector, and then creates the Firebase
 * Analytics handle. Screens read and set the companion's fields, which live only in process memory
 * and start out null, zero or false on every launch.
 */
package asd.esa.persistent

import android.app.Application
import android.content.Context
import android.view.Gravity
import android.widget.Toast
import asd.esa.activities.BaseActivity
import asd.esa.di.DaggerAppComponent
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Application of the XML-view app: builds the Dagger graph and hands its injector to every
 * activity, service and fragment injected through AndroidInjection. The companion holds the
 * once-per-process state the screens share.
 */
class ESApp : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        // Assigned before the graph is built, so instance is already non-null for anything reached
        // from injection or later startup code.
        instance = this
        // Fills androidInjector; androidInjector() throws UninitializedPropertyAccessException if
        // it is called before this line has run.
        DaggerAppComponent.builder().application(this).build().inject(this)
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        /**
         * Both stay null until onCreate runs, so callers must handle null.
         */
        var instance: ESApp? = null
        var firebaseAnalytics: FirebaseAnalytics? = null
        var adsPlayCounter = 0

        /**
         * Reachable only through the accessors below. Nothing here resets these flags, so once set
         * they hold until the process ends.
         */
        private var gitHubRequested = false
        private var remoteConfigRequested = false
        private var remoteConfigFailed = false

        fun isGitHubRequested(): Boolean = gitHubRequested

        fun setGitHubRequested(requested: Boolean) {
            gitHubRequested = requested
        }

        fun isRemoteConfigRequested(): Boolean = remoteConfigRequested

        fun setRemoteConfigRequested(requested: Boolean) {
            remoteConfigRequested = requested
        }

        fun isRemoteConfigFailed(): Boolean = remoteConfigFailed

        fun setRemoteConfigFailed(failed: Boolean) {
            remoteConfigFailed = failed
        }

        fun showCenterToast(context: Context, message: String) {
            val toast = Toast.makeText(context, message, Toast.LENGTH_SHORT)
            toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0)
            toast.show()
        }

        fun checkConnectivity(context: Context?, showToast: Boolean): Boolean =
            BaseActivity.checkConnectivity(context, showToast)
    }
}
