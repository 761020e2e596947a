/*
 * Gates network work on NetworkValidator.validateRequest, turning a blocked request into a failed
 * Result instead of running it. The Flow version checks each time it is collected and only then
 * collects the upstream flow, while the suspend version checks once and then runs the operation.
 */
package asd.esa.presentation.util.network

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import timber.log.Timber

/**
 * Extension to easily wrap operations that require network
 */
fun <T> Flow<Result<T>>.validateNetwork(
    networkValidator: NetworkValidator,
    requestName: String
): Flow<Result<T>> = flow {
    when (val validation = networkValidator.validateRequest(requestName)) {
        is NetworkValidationResult.Success -> {
            // Upstream is cold, so it does nothing unless validation succeeds; its exceptions
            // reach the collector uncaught.
            this@validateNetwork.collect { result ->
                emit(result)
            }
        }
        NetworkValidationResult.NoConnection -> {
            emit(Result.failure(NoInternetException()))
        }
        NetworkValidationResult.WifiRequired -> {
            emit(Result.failure(Exception("WiFi connection required")))
        }
    }
}

/**
 * Suspend function version for one-shot operations
 */
suspend fun <T> Result.Companion.withNetworkValidation(
    networkValidator: NetworkValidator,
    requestName: String,
    operation: suspend () -> Result<T>
): Result<T> {
    return when (val validation = networkValidator.validateRequest(requestName)) {
        is NetworkValidationResult.Success -> {
            // Exceptions thrown by operation, other than cancellation, come back as Result.failure
            // instead of propagating.
            try {
                operation()
            } catch (e: CancellationException) {
                // CancellationException extends Exception, so it must be rethrown before the
                // generic catch, or cancellation would become a failure result.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
        NetworkValidationResult.NoConnection -> {
            // Only this suspend variant logs blocked requests.
            Timber.w("❌ $requestName blocked - No internet connection")
            Result.failure(NoInternetException())
        }
        NetworkValidationResult.WifiRequired -> {
            Timber.w("❌ $requestName blocked - WiFi required")
            Result.failure(Exception("WiFi connection required"))
        }
    }
}
