/*
 * Fetches the app configuration for the language stored in user preferences and exposes it as a
 * cold flow that emits exactly one Result. The request, the null-body check and the selection of
 * one entry each turn a bad outcome into a failure value, and the trailing catch does the same for
 * thrown exceptions. All of this runs on the injected dispatcher.
 */
package asd.esa.data.remote.datasource

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.api.ConfigApi
import asd.esa.data.remote.mapper.toDomain
import asd.esa.domain.model.ConfigAppDomain
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class GetConfigDataSource @Inject constructor(
    private var configApi: ConfigApi,
    private val userPrefs: IUserPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Nothing runs until the flow is collected, and each collection sends a new request, reading
     * the language again each time.
     */
    fun fetchConfig(): Flow<Result<ConfigAppDomain>> = flow {
        val response = configApi.fetchConfigNoCache(userPrefs.language)
        if (response.isSuccessful) {
            val body = response.body()
            if (body != null) {
                val domain = body.toDomain()

                // Both the success flag and a non-empty list are required, so first() below cannot
                // throw on an empty list.
                if (domain.success && domain.data.isNotEmpty()) {
                    val dataWithExpectedId =
                        domain.data.firstOrNull {
                            it.language == userPrefs.language
                        }
                    // Fall back to the first entry when none matches the user's language
                    val configData =
                        dataWithExpectedId
                            ?: domain.data
                                .first()
                    emit(Result.success(configData))
                } else {
                    emit(Result.failure(Exception("No valid config data found")))
                }
            } else {
                emit(Result.failure(Exception("Empty response body")))
            }
        } else {
            // A 404 reply yields a message like "API Error: 404: Not Found", built from the
            // response's status code and status message.
            emit(Result.failure(Exception("API Error: ${response.code()}: ${response.message()}")))
        }
    }.catch { e ->
        emit(Result.failure(e))
    }.flowOn(ioDispatcher)
}
