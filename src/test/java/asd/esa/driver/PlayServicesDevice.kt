package asd.esa.driver

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's part for Google Play services: a Robolectric device has none installed, so the real
 * GoogleApiAvailability answers SERVICE_MISSING; a phone with Google Play has them installed and up to
 * date. A run or test class given `@Config(shadows = [PlayServicesDevice::class])` is such a phone.
 * It makes no purchase: billing still answers through the Google Play stand-in, unpaid.
 */
@Implements(GoogleApiAvailability::class)
class PlayServicesDevice {
    @Implementation
    fun isGooglePlayServicesAvailable(context: Context): Int = ConnectionResult.SUCCESS
}
