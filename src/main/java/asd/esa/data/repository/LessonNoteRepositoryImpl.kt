/*
 * Adapts the lesson-note DAO to the domain repository by converting DTOs to entities on the way in
 * and entities back to DTOs on the way out. One-shot suspend operations wrap the DAO call in a
 * Result, so any exception the DAO throws reaches callers as a failure instead of propagating.
 * Query methods return the DAO's Flow, converting each emitted list, so observers get every later
 * change too. One query takes the user id and language from user preferences instead of
 * parameters.
 */
package asd.esa.data.repository

import asd.esa.data.local.dao.LessonNoteDao
import asd.esa.data.local.persistence.IUserPrefs
import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.data.remote.dto.toDto
import asd.esa.data.remote.dto.toEntity
import asd.esa.domain.repository.ILessonNoteRepository
import asd.esa.presentation.util.enum_.NoteType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LessonNoteRepositoryImpl @Inject constructor(
    private val lessonNoteDao: LessonNoteDao,
    private val userPrefs: IUserPrefs
) : ILessonNoteRepository {

    /**
     * The success value is whatever Long the DAO insert returns.
     */
    override suspend fun insertNote(note: LessonNoteDto): Result<Long> = try {
        Result.success(lessonNoteDao.insertNote(note.toEntity()))
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun updateNote(note: LessonNoteDto): Result<Unit> = try {
        lessonNoteDao.updateNote(note.toEntity())
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    override suspend fun deleteNote(note: LessonNoteDto): Result<Unit> = try {
        lessonNoteDao.deleteNote(note.toEntity())
        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * A missing note gives success(null), not a failure, so callers must check both.
     */
    override suspend fun getNoteById(noteId: Long): Result<LessonNoteDto?> = try {
        val entity = lessonNoteDao.getNoteById(noteId)
        Result.success(entity?.toDto())
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * Each emission from the DAO is converted as a whole list, so an empty list stays empty.
     */
    override fun getNotesByLesson(lessonId: Long): Flow<List<LessonNoteDto>> {
        return lessonNoteDao.getNotesByLesson(lessonId).map { entities ->
            entities.map { it.toDto() }
        }
    }

    override fun getNotesByLanguageAndIdEs(
        language: String,
        idEs: Long
    ): Flow<List<LessonNoteDto>> {
        return lessonNoteDao.getNotesByLanguageAndIdEs(language, idEs).map { entities ->
            entities.map { it.toDto() }
        }
    }

    /**
     * The DAO is queried by the enum's value, not by the enum itself.
     */
    override fun getNotesByType(noteType: NoteType): Flow<List<LessonNoteDto>> {
        return lessonNoteDao.getNotesByType(noteType.value).map { entities ->
            entities.map { it.toDto() }
        }
    }

    override suspend fun getNotesCountByLesson(lessonId: Long): Result<Int> = try {
        Result.success(lessonNoteDao.getNotesCountByLesson(lessonId))
    } catch (e: Exception) {
        Result.failure(e)
    }

    /**
     * idEs and language are read from preferences at each call, so a change to them affects only
     * flows obtained afterwards.
     */
    override suspend fun getNotesByLessonNumberAndIdEs(lessonNumber: Int): Flow<List<LessonNoteDto>> {
        return lessonNoteDao.getNotesByLessonNumberAndIdEs(
            userPrefs.idEs,
            lessonNumber,
            userPrefs.language
        ).map { entities ->
            entities.map { it.toDto() }
        }
    }

    /**
     * Unlike the flow query above, the caller passes idEs and language explicitly.
     */
    override suspend fun getNotesCountByLessonNumber(
        idEs: Long,
        lessonNumber: Int,
        language: String
    ): Result<Int> = try {
        Result.success(lessonNoteDao.getNotesCountByLessonNumber(idEs, lessonNumber, language))
    } catch (e: Exception) {
        Result.failure(e)
    }
}
