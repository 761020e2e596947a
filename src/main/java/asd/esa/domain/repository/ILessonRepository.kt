/*
 * Declares the lesson contract: a config fetch that carries the lessons, local inserts and updates
 * of lessons, days and verses, and lookups by lesson number. The version-check calls return
 * Result, so callers handle failure there rather than through null.
 */
package asd.esa.domain.repository

import asd.esa.data.local.entity.ConfigAppWithLessons
import asd.esa.data.local.entity.LessonDayEntity
import asd.esa.data.local.entity.LessonEntity
import asd.esa.data.local.entity.LessonWithDays
import asd.esa.data.local.entity.VerseEntity
import asd.esa.data.remote.dto.LessonDetailDto
import asd.esa.data.remote.dto.LessonListHomeDto
import kotlinx.coroutines.flow.Flow

interface ILessonRepository {
    suspend fun insertLesson(lesson: LessonEntity)
    suspend fun insertLessonDays(lessonDays: List<LessonDayEntity>)
    suspend fun insertVerses(verses: List<VerseEntity>)
    suspend fun updateLessonDay(lessonDay: LessonDayEntity)
    suspend fun updateVerse(verse: VerseEntity)
    /**
     * Emits Result values whose config may be null even on success.
     */
    suspend fun fetchConfigApp(): Flow<Result<ConfigAppWithLessons?>>
    suspend fun getConfigDao(): ConfigAppWithLessons?
    suspend fun getAvailableLessonNumbers(idEs: Long): List<Long>
    suspend fun getLessonsByIdEs(): List<LessonWithDays>
    suspend fun getAllLessonsByLanguage(): List<LessonWithDays>
    suspend fun insertLessonData(lesson: LessonEntity, lessonDays: List<LessonDayEntity>, verses: List<VerseEntity>)
    /**
     * Takes the lesson number as a String and lessonIdEs as Int, unlike the Int lesson numbers
     * used elsewhere; the result is nullable.
     */
    suspend fun getLessonByNumber(lessonNumber: String, lessonIdEs: Int): LessonDetailDto?
    fun fetchLessonById(lessonNumber: Int): Flow<Result<LessonEntity?>>
    suspend fun getLessonsByLanguageAndQuarter(language: String, quarter: String): List<LessonWithDays>
    suspend fun isLessonCached(lessonNumber: Int): Boolean
    /**
     * Returns the list with no Result or null, unlike getLessonsWithValidation.
     */
    suspend fun getConfigAdultLessonList(): LessonListHomeDto

    suspend fun getLessonsWithValidation(): Flow<Result<LessonListHomeDto>>
    /**
     * Succeeds with a list of Int values.
     */
    suspend fun checkForLessonUpdates(): Result<List<Int>>
    suspend fun getLessonByIdWithVersionCheck(lessonNumber: Int): Result<LessonDetailDto>
    /**
     * Succeeds with a single Int value.
     */
    suspend fun syncLessonsWithVersionCheck(): Result<Int>
    /**
     * Nullable result, unlike getLessonByIdWithVersionCheck, which returns the same DTO type
     * inside Result.
     */
    suspend fun getLessonFromCache(lessonNumber: Int): LessonDetailDto?

}
