/*
 * Sends an analytics payload as a single GET request by serializing it to JSON, Base64-encoding it
 * and placing it between a fixed prefix and suffix to build the URL. The connection is wrapped
 * with Firebase Performance instrumentation, and any exception is caught so it does not reach the
 * caller. Instances come only from create().
 */
package io.realm.analytics

import com.google.firebase.perf.network.FirebasePerfUrlConnection
import io.realm.transformer.Utils
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.SocketException
import java.net.URL
import java.security.NoSuchAlgorithmException

class UrlEncodedAnalytics private constructor(
    private val prefix: String, 
    private val suffix: String
) {
    
    fun execute(analytics: AnalyticsData) {
        try {
            val url = getUrl(analytics)
            val connection = FirebasePerfUrlConnection.instrument(
                url.openConnection()
            ) as HttpURLConnection
            
            try {
                connection.requestMethod = "GET"
                connection.connect()
                // The response code is read and discarded, which makes the request actually go
                // out.
                connection.responseCode // Trigger the request
            } finally {
                // Sits in finally so the connection is released even when reading the response
                // throws.
                connection.disconnect()
            }
        } catch (e: Exception) {
            // ignore
        }
    }

    @Throws(
        MalformedURLException::class,
        SocketException::class,
        NoSuchAlgorithmException::class,
        UnsupportedEncodingException::class
    )
    private fun getUrl(analytics: AnalyticsData): URL {
        val json = analytics.generateJson()
        val base64 = Utils.base64Encode(json)
        // With the empty suffix from create(), the encoded data ends the URL.
        return URL(prefix + base64 + suffix)
    }

    companion object {
        fun create(): UrlEncodedAnalytics {
            return UrlEncodedAnalytics(
                "https://webhooks.mongodb-realm.com/api/client/v2.0/app/realmsdkmetrics-zmhtm/service/metric_webhook/incoming_webhook/metric?data=",
                ""
            )
        }
    }
}
