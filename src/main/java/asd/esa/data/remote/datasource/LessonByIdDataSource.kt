/*
 * Requests a single lesson by number, using the language and idEs from user preferences, and emits
 * the first returned item as a one-shot Result flow. Exceptions are caught and emitted as
 * failures, and the work runs on the injected dispatcher.
 */
package asd.esa.data.remote.datasource

import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.api.LessonApi
import asd.esa.domain.model.LessonData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LessonByIdDataSource @Inject constructor(
    private var lessonApi: LessonApi,
    private val userPrefs: IUserPrefs,
    private val ioDispatcher: CoroutineDispatcher,
) {
    fun fetch(lessonNumber: Int): Flow<Result<LessonData>> = flow {
        val response = lessonApi.fetchApiLessonById(
            language = userPrefs.language,
            idEs = userPrefs.idEs,
            lessonNumber = lessonNumber
        )

        if (response.isSuccessful) {
            // A null body or null data throws through !!, and an empty list makes first() throw,
            // so each case ends up as a failure via catch.
            val lessonsDomainList = response.body()!!.data!!
            emit(Result.success(lessonsDomainList.first()))
        } else {
            // Only the status code goes into the message, so a 500 reply becomes "lesson error:
            // 500".
            emit(Result.failure(Throwable("lesson error: ${response.code()}")))
        }
    }.catch { emit(Result.failure(it)) }
        .flowOn(ioDispatcher)

    companion object {
        const val LOCALE_ES = "es"
        const val PATH_LABEL = "lesson"
    }
}
