/*
 * Checks lesson notes before handing them to a repository. Create and update reject a note whose
 * title or message is blank, without calling the repository. Delete, lookups and counts go
 * straight through to the repository. Results come back as Result values, or as Flow streams for
 * note lists.
 */
package asd.esa.domain.usecase

import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.domain.repository.ILessonNoteRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

@Singleton
class LessonNoteUseCase @Inject constructor(
    private val repository: ILessonNoteRepository
) {
    suspend fun createNote(note: LessonNoteDto): Result<Long> {
        // Blank means empty or whitespace only. A title of "  " fails here with
        // IllegalArgumentException, so insertNote is never reached.
        if (note.title.isBlank() || note.message.isBlank()) {
            return Result.failure(IllegalArgumentException("Mandatory: Title and Message"))
        }
        return repository.insertNote(note)
    }

    suspend fun updateNote(note: LessonNoteDto): Result<Unit> {
        if (note.title.isBlank() || note.message.isBlank()) {
            return Result.failure(IllegalArgumentException("Mandatory: Title and Message"))
        }
        return repository.updateNote(note)
    }

    suspend fun deleteNote(note: LessonNoteDto): Result<Unit> = repository.deleteNote(note)
    suspend fun getNoteById(noteId: Long): Result<LessonNoteDto?> = repository.getNoteById(noteId)
    fun getNotesByLesson(lessonId: Long): Flow<List<LessonNoteDto>> = repository.getNotesByLesson(lessonId)
    suspend fun getNotesByLessonNumberAndIdEs(lessonNumber: Int): Flow<List<LessonNoteDto>> = repository.getNotesByLessonNumberAndIdEs(lessonNumber)
    suspend fun getNotesCountByLessonNumber(idEs: Long, lessonNumber: Int, language: String): Result<Int> = repository.getNotesCountByLessonNumber(idEs, lessonNumber, language)
}
