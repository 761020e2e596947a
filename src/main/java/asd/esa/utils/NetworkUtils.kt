/*
 * Reports whether the device has an active connection over Wi-Fi or mobile data, using a
 * ConnectivityManager fetched once at construction. The constructor is marked @Inject so a
 * dependency-injection framework can create the class, and because it is open, isNetworkAvailable
 * can be overridden in a subclass. A private helper also probes a web host over HTTP with
 * one-second timeouts.
 */
package asd.esa.utils

import android.content.Context
import android.net.ConnectivityManager

import java.net.HttpURLConnection
import java.net.URL

import javax.inject.Inject

import timber.log.Timber

open class NetworkUtils @Inject constructor(context: Context) {
    private val connectivityManager: ConnectivityManager?
    init {
        connectivityManager =  context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Returns true only when an active network exists, is connected, and is of type Wi-Fi or
     * mobile. Any other network type, such as Ethernet, returns false even when connected.
     */
    open fun isNetworkAvailable(): Boolean {
        if (connectivityManager == null) {
            return false
        }
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false
        val networkType = networkInfo.type
        return !(networkType != ConnectivityManager.TYPE_WIFI && networkType != ConnectivityManager.TYPE_MOBILE) && networkInfo.isConnected

    }

    /**
     * Opens a blocking HTTP connection, so it must run off the main thread or Android throws
     * NetworkOnMainThreadException. Only a 200 response counts as success, and a timeout or any
     * other exception returns false.
     */
    private fun isInternetWorking(): Boolean {
        var success = false
        try {
            val url = URL("https://www.google.com/")
            val urlc = url.openConnection() as HttpURLConnection
            urlc.setRequestProperty("User-Agent", "Android")
            urlc.setRequestProperty("Connection", "close")
            urlc.connectTimeout = 1000
            urlc.readTimeout = 1000
            urlc.connect()

            success = urlc.responseCode == 200
            urlc.disconnect()
        } catch (e: Exception) {
            Timber.i("No Network access")
        }

        return success
    }
}
