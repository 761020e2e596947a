/*
 * Declares the contract for EGW lessons: lookups, API fetches and inserts keyed by lesson number
 * plus idEs, with lessons stored as a lesson entity, day entities and verse entities.
 */
package asd.esa.domain.repository

import asd.esa.data.local.entity.EgwLessonDayEntity
import asd.esa.data.local.entity.EgwLessonEntity
import asd.esa.data.local.entity.EgwLessonVerseEntity
import asd.esa.data.local.entity.EgwLessonWithDays
import kotlinx.coroutines.flow.Flow

interface IEgwLessonRepository {

    // Core EGW lesson operations
    suspend fun getEgwLessonByNumber(lessonNumber: Int, idEs: Long): EgwLessonWithDays?
    suspend fun getEgwLessonVersionCode(lessonNumber: Int, idEs: Long): Long?
    suspend fun fetchEgwLessonFromApi(lessonNumber: Int, idEs: Long): Flow<Result<EgwLessonWithDays?>>
    /**
     * Wraps the nullable lesson in Result, so a failure can be told apart from a lesson that is
     * absent.
     */
    suspend fun getEgwLessonWithVersionCheck(lessonNumber: Int, idEs: Long): Result<EgwLessonWithDays?>
    suspend fun insertEgwLesson(lesson: EgwLessonEntity)
    /**
     * Takes the lesson with its days and verses in one call, while insertEgwLessonDays and
     * insertEgwLessonVerses each take one list alone.
     */
    suspend fun insertEgwLessonData(lesson: EgwLessonEntity, days: List<EgwLessonDayEntity>, verses: List<EgwLessonVerseEntity>)

    // EGW lesson reference operations
    suspend fun insertEgwLessonDays(days: List<EgwLessonDayEntity>)
    suspend fun insertEgwLessonVerses(verses: List<EgwLessonVerseEntity>)
    suspend fun updateEgwLessonDay(day: EgwLessonDayEntity)
    suspend fun updateEgwLessonVerse(verse: EgwLessonVerseEntity)

    // EGW lesson queries
    suspend fun getEgwLessonsByLanguageAndQuarter(language: String, quarter: String): List<EgwLessonEntity>
    suspend fun getAvailableEgwLessonNumbers(idEs: Long): List<Int>
    suspend fun isEgwLessonCached(lessonNumber: Int, idEs: Long): Boolean
    /**
     * Takes a language as well as idEs, unlike getAvailableEgwLessonNumbers, which takes only
     * idEs.
     */
    suspend fun getEgwLessonsByIdEs(idEs: Long, language: String): List<EgwLessonEntity>

}
