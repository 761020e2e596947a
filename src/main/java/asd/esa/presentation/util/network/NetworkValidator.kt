/*
 * Answers whether the device can reach the internet and runs caller operations based on that
 * answer. Connectivity answers come from the system ConnectivityManager, which must report both
 * the internet and validated capabilities. They are cached for five seconds in two fields guarded
 * by this object's monitor: updateCache writes both, and forceConnectionCheck zeroes the timestamp
 * to skip the cache. canMakeRequest, validateRequest, executeIfConnected and executeWithRetry all
 * go through that cached check and then read the transport type without caching. executeWithRetry
 * adds a socket probe on its final attempt when the check reports no connection.
 */
package asd.esa.presentation.util.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import dagger.hilt.android.qualifiers.ApplicationContext
import java.net.InetSocketAddress
import java.net.Socket
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import timber.log.Timber

@Singleton
class NetworkValidator @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Time of the last stored answer in epoch milliseconds; 0 makes the cache look expired, since
     * the current time minus 0 is far above 5000 ms.
     */
    private var lastConnectionCheck = 0L
    private var lastConnectionResult = false
    private val cacheValidityMs = 5000L
    
    fun hasInternetConnection(): Boolean {
        val currentTime = System.currentTimeMillis()
        // The cache is read under the lock, but the system query below runs outside it, so two
        // callers past expiry can both query and both write; the later write wins. Example:
        // checked at 10000, a call at 14999 gets the cached value and one at 15000 queries again.
        val cachedResult = synchronized(this) {
            if (currentTime - lastConnectionCheck < cacheValidityMs) lastConnectionResult else null
        }
        if (cachedResult != null) {
            Timber.d("\uD83D\uDD04 Using cached connection result: $cachedResult")
            return cachedResult
        }
        
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A missing active network or missing capabilities object is cached as false, so
            // repeat calls within five seconds skip the system query.
            val activeNetwork = connectivityManager.activeNetwork ?: return updateCache(false)
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return updateCache(false)
            // INTERNET alone only says the network claims internet access; VALIDATED adds the
            // system's own confirmation that it reached it, so both must hold.
            val hasInternet = networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                    networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            
            Timber.d("\uD83C\uDF10 Internet connection status: $hasInternet")
            updateCache(hasInternet)
            
        } catch (e: Exception) {
            Timber.e(e, "\u274C Error checking internet connection")
            // Any exception is cached as false as well, for the same five seconds.
            updateCache(false)
        }
    }
    
    /**
     * Synchronized on the same object as the block in hasInternetConnection, so time and result
     * are stored as a pair; the result is returned so callers can pass it straight back.
     */
    @Synchronized
    private fun updateCache(hasConnection: Boolean): Boolean {
        lastConnectionCheck = System.currentTimeMillis()
        lastConnectionResult = hasConnection
        return hasConnection
    }
    
    fun forceConnectionCheck(): Boolean {
        // Zeroing the timestamp under the lock expires the cache, so the call below queries the
        // system and refreshes the stored answer.
        synchronized(this) { lastConnectionCheck = 0L }
        return hasInternetConnection()
    }
    
    // Confirms connectivity by opening a TCP connection to a public DNS server
    suspend fun verifyRealConnection(): Boolean {
        return try {
            val socket = Socket()
            // Any failure within the 3000 ms timeout caches false; success caches true, overriding
            // the capability-based answer for five seconds.
            // For runs and tests, -Desa.server points the probe at the local server instead.
            val local = System.getProperty("esa.server")?.let { java.net.URI(it) }
            socket.connect(local?.let { InetSocketAddress(it.host, it.port) } ?: InetSocketAddress("8.8.8.8", 53), 3000)
            socket.close()
            Timber.d("\u2705 Real connection verified")
            updateCache(true)
        } catch (e: Exception) {
            Timber.w("\u274C Real connection test failed: ${e.message}")
            updateCache(false)
        }
    }
    
    fun hasWifiConnection(): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Unlike hasInternetConnection, the transport checks are never cached; they return
            // false without storing anything when no network is visible.
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            
        } catch (e: Exception) {
            Timber.e(e, "Error checking WiFi connection")
            false
        }
    }
    
    fun hasMobileConnection(): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false
            
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            
        } catch (e: Exception) {
            Timber.e(e, "Error checking mobile connection")
            false
        }
    }
    
    fun getConnectionType(): ConnectionType {
        return when {
            // Wi-Fi wins when a network reports both transports, and the answer ignores whether
            // internet access was validated.
            hasWifiConnection() -> ConnectionType.WIFI
            hasMobileConnection() -> ConnectionType.MOBILE
            else -> ConnectionType.NONE
        }
    }
    
    fun canMakeRequest(): NetworkValidationResult {
        // The connection test may be a cached answer up to five seconds old, while the type is
        // read fresh.
        return if (hasInternetConnection()) {
            val connectionType = getConnectionType()
            Timber.d("\u2705 Network validation passed - Connection: $connectionType")
            NetworkValidationResult.Success(connectionType)
        } else {
            Timber.w("\u26A0\uFE0F Network validation failed - No internet connection")
            NetworkValidationResult.NoConnection
        }
    }
    
    fun validateRequest(
        requestName: String,
        requiresWifi: Boolean = false,
        forceCheck: Boolean = false
    ): NetworkValidationResult {
        Timber.d("\uD83D\uDD0D Validating request: $requestName")
        
        // forceCheck swaps the cached answer for a fresh system query; a failed connection check
        // returns NoConnection before Wi-Fi is considered.
        val hasConnection = if (forceCheck) forceConnectionCheck() else hasInternetConnection()
        
        if (!hasConnection) {
            Timber.w("\u274C $requestName failed - No internet connection")
            return NetworkValidationResult.NoConnection
        }
        
        if (requiresWifi && !hasWifiConnection()) {
            Timber.w("\u274C $requestName failed - WiFi required but not available")
            return NetworkValidationResult.WifiRequired
        }
        
        val connectionType = getConnectionType()
        Timber.d("\u2705 $requestName validated - Connection: $connectionType")
        return NetworkValidationResult.Success(connectionType)
    }
    
    suspend fun <T> executeIfConnected(
        operation: suspend () -> T,
        onNoConnection: suspend () -> T
    ): T {
        // Only the cached capability check picks the branch; exceptions from either lambda reach
        // the caller.
        return if (hasInternetConnection()) {
            Timber.d("\uD83C\uDF10 Executing operation with internet connection")
            operation()
        } else {
            Timber.w("\u26A0\uFE0F No internet - executing fallback operation")
            onNoConnection()
        }
    }
    
    suspend fun <T> executeWithRetry(
        maxRetries: Int = 3,
        delayMs: Long = 1000L,
        operation: suspend () -> Result<T>
    ): Result<T> {
        // Example with defaults: attempt 0 forces a fresh check, and attempts 1 and 2 may reuse
        // it. If offline at 0 and 1, each waits 1000 ms; at attempt 2 the socket probe decides
        // whether the operation still runs. A maxRetries of 0 or less skips the loop.
        repeat(maxRetries) { attempt ->
            val hasConnection = if (attempt == 0) forceConnectionCheck() else hasInternetConnection()
            
            if (!hasConnection) {
                Timber.w("\u26A0\uFE0F Attempt ${attempt + 1}: No internet connection")
                if (attempt == maxRetries - 1) {
                    // Last attempt: run the operation only if a real connection can be made
                    if (!verifyRealConnection()) {
                        return Result.failure(NoInternetException())
                    }
                } else {
                    delay(delayMs)
                    // return@repeat only ends this attempt; the loop goes on with the next one.
                    return@repeat
                }
            }
            
            try {
                val result = operation()
                // A failure Result is logged and retried; after the last attempt the caller gets
                // the generic failure below rather than that Result.
                if (result.isSuccess) {
                    Timber.d("\u2705 Operation succeeded on attempt ${attempt + 1}")
                    return result
                } else {
                    Timber.w("\u26A0\uFE0F Operation failed on attempt ${attempt + 1}: ${result.exceptionOrNull()?.message}")
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that cancelling the coroutine stops the retries
                // instead of counting as a failed attempt.
                if (e is kotlin.coroutines.cancellation.CancellationException) throw e
                Timber.e(e, "\u274C Exception on attempt ${attempt + 1}")
                // An exception on the last attempt is returned as is; earlier ones are retried
                // after the delay.
                if (attempt == maxRetries - 1) {
                    return Result.failure(e)
                }
            }
            // There is no delay after the final attempt, so the method returns without waiting.
            if (attempt < maxRetries - 1) {
                delay(delayMs)
            }
        }
        
        // Reached when the last attempt ends in a failure Result, since the offline and exception
        // cases on that attempt return earlier.
        return Result.failure(Exception("Max retries exceeded"))
    }
}
