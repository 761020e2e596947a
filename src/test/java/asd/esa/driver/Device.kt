package asd.esa.driver

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowConnectivityManager

/** The device's side of a run: its network (Wi-Fi, validated) is on or off; it is on from the process start. */
object Device {
    @Volatile
    internal var isOnline = true

    fun online(on: Boolean = true) {
        isOnline = on
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)
        @Suppress("DEPRECATION")
        shadowOf(cm).setActiveNetworkInfo(
            org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                if (on) android.net.NetworkInfo.State.CONNECTED else android.net.NetworkInfo.State.DISCONNECTED
            )
        )
    }
}

/**
 * The device's connectivity as apps see it: the active network's capabilities follow [Device] (a phone on a working
 * Wi-Fi unless a test or step turns it off). Registered for every test in robolectric.properties, so the network is
 * there before the application starts, as on a phone.
 */
@Implements(ConnectivityManager::class)
class DeviceConnectivity : ShadowConnectivityManager() {
    @Implementation
    override fun getNetworkCapabilities(network: Network?): NetworkCapabilities? {
        val caps = NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        if (Device.isOnline) {
            caps.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            caps.addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        return caps.build()
    }
}
