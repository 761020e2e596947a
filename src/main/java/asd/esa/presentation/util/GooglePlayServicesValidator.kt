package asd.esa.presentation.util

import android.app.Activity
import android.content.Context

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

import timber.log.Timber

/**
 * Utility class to validate Google Play Services availability
 * and provide appropriate error handling
 */
object GooglePlayServicesValidator {
    
    /**
     * Request code for the error dialog; the activity receives the dialog's result under this
     * code.
     */
    private const val PLAY_SERVICES_RESOLUTION_REQUEST = 9000
    
    /**
     * Check if Google Play Services is available and up to date
     * @param context The context to use for checking
     * @return true if Google Play Services is available and up to date
     */
    fun isGooglePlayServicesAvailable(context: Context): Boolean {
        // Each method queries availability afresh, so results reflect the current state, for
        // example after the user updates the service.
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        
        // Every code other than SUCCESS returns false, including resolvable ones such as an update
        // being required.
        return when (resultCode) {
            ConnectionResult.SUCCESS -> {
                Timber.d("Google Play Services is available")
                true
            }
            ConnectionResult.SERVICE_MISSING -> {
                Timber.w("Google Play Services is not installed")
                false
            }
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> {
                Timber.w("Google Play Services needs to be updated")
                false
            }
            ConnectionResult.SERVICE_DISABLED -> {
                Timber.w("Google Play Services is disabled")
                false
            }
            else -> {
                // Any other code is logged as its raw integer value.
                Timber.w("Google Play Services error: $resultCode")
                false
            }
        }
    }
    
    /**
     * Show Google Play Services error dialog if needed
     * @param activity The activity to show the dialog from
     * @return true if the error is user-resolvable, false otherwise
     */
    fun showGooglePlayServicesDialog(activity: Activity): Boolean {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        
        // Returns true when the error is resolvable, even if getErrorDialog yields null and
        // nothing is shown.
        return if (googleApiAvailability.isUserResolvableError(resultCode)) {
            googleApiAvailability.getErrorDialog(
                activity,
                resultCode,
                PLAY_SERVICES_RESOLUTION_REQUEST
            )?.show()
            true
        } else {
            // A non-resolvable error shows nothing, so the caller must report it, for example with
            // getPlayServicesErrorMessage.
            false
        }
    }
    
    /**
     * Get a user-friendly error message for Google Play Services issues
     * @param context The context to use for checking
     * @return Error message string
     */
    fun getPlayServicesErrorMessage(context: Context): String {
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(context)
        
        // SUCCESS also falls into else, so call this only after the availability check has failed.
        return when (resultCode) {
            ConnectionResult.SERVICE_MISSING -> "Google Play Services is not installed"
            ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED -> "Google Play Services needs to be updated"
            ConnectionResult.SERVICE_DISABLED -> "Google Play Services is disabled"
            else -> "Google Play Services is not available"
        }
    }
}
