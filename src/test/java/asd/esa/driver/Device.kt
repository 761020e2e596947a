/*
 * Device.online switches the connection that app code sees through ConnectivityManager. It does so
 * both in the deprecated NetworkInfo view and in the NetworkCapabilities view, so that old and new
 * connectivity checks agree.
 */
package asd.esa.driver

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf

/** The device's side of a run: its network (Wi-Fi, validated) is on or off. */
object Device {
    fun online(on: Boolean = true) {
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        // NetworkInfo and TYPE_WIFI are deprecated, but code that still reads activeNetworkInfo
        // needs them set.
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                if (on) android.net.NetworkInfo.State.CONNECTED else android.net.NetworkInfo.State.DISCONNECTED
            )
        )
        // When off, the network stays a Wi-Fi transport but lacks INTERNET and VALIDATED, so a
        // capability check finds no usable connection.
        val caps = NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (on) {
            caps.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            caps.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // The capabilities are registered for the network that cm reports as active, which is the
        // one a query on activeNetwork reads.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps.build())
    }
}
