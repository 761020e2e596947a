package asd.esa.data.repository

import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.remote.dto.toLessonDayEntity
import asd.esa.data.remote.dto.toLessonEntity
import asd.esa.data.remote.dto.toVerseEntity
import asd.esa.domain.model.LessonData
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * Handles the result of an API fetch by caching the lesson to local storage
 * and emitting the local entity to the caller
 */
internal class FetchLessonByIdCollector(
    private val repository: LessonRepositoryImpl,
    private val collector: FlowCollector<Result<LessonEntity>>
) : FlowCollector<Result<LessonData>> {
    override suspend fun emit(value: Result<LessonData>) {
        val exception = value.exceptionOrNull()
        if (exception != null) {
            Timber.e(exception, "API error fetching lesson")
            // A failure is passed on unchanged and nothing is written locally.
            collector.emit(Result.failure(exception))
            return
        }
        
        val data = value.getOrNull() ?: return
        // If the value is null or cannot be converted, nothing is cached and nothing is emitted to
        // the caller.
        val entity = data.toLessonEntity() ?: return

        repository.lessonDao.insertLesson(entity)

        // Each day's verses are numbered from 0 within that day, and day rows are tied to the
        // lesson's id and language.
        val dayData = data.lessonDays.map { dto ->
            // Generate day entity
            val dayEntity = dto.toLessonDayEntity(entity.id, entity.language)
            
            // Generate verses for the day
            val verses = dto.verses.mapIndexed { index, verseDto ->
                verseDto.toVerseEntity(dayEntity.id, index, entity.language)
            }
            
            Pair(dayEntity, verses)
        }

        // Split into days and flattened verses
        val days = dayData.map { it.first }
        val verses = dayData.flatMap { it.second }

        repository.lessonDao.insertLessonData(entity, days, verses)

        // Emit success with local data
        collector.emit(Result.success(entity))
    }
}
