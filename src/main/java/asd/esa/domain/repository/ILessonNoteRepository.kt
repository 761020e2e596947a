package asd.esa.domain.repository

import asd.esa.data.remote.dto.LessonNoteDto
import asd.esa.presentation.util.enum_.NoteType
import kotlinx.coroutines.flow.Flow

/**
 * The lesson-number query is suspend yet returns a Flow, and despite its name it takes no idEs or
 * language. Lookups, counts and writes wrap their results in Result, while the list queries return
 * plain Flows.
 */
interface ILessonNoteRepository {
    
    /**
     * Obtiene todas las notas de una lección específica
     */
    fun getNotesByLesson(lessonId: Long): Flow<List<LessonNoteDto>>

    /**
     * Obtiene todas las notas de una lección específica por lessonNumber
     */
    suspend fun getNotesByLessonNumberAndIdEs(lessonNumber: Int): Flow<List<LessonNoteDto>>

    /**
     * Obtiene todas las notas por tipo específico
     */
    fun getNotesByType(noteType: NoteType): Flow<List<LessonNoteDto>>
    
    /**
     * Obtiene todas las notas por idioma e idEs
     */
    fun getNotesByLanguageAndIdEs(language: String, idEs: Long): Flow<List<LessonNoteDto>>

    /**
     * Obtiene una nota específica por ID
     */
    suspend fun getNoteById(noteId: Long): Result<LessonNoteDto?>
    
    /**
     * Inserta una nueva nota
     */
    suspend fun insertNote(note: LessonNoteDto): Result<Long>
    
    /**
     * Actualiza una nota existente
     */
    suspend fun updateNote(note: LessonNoteDto): Result<Unit>
    
    /**
     * Elimina una nota
     */
    suspend fun deleteNote(note: LessonNoteDto): Result<Unit>
    
    /**
     * Obtiene el conteo de notas por lección
     */
    suspend fun getNotesCountByLesson(lessonId: Long): Result<Int>


    /**
     * Obtiene el conteo de notas por número de lección
     */
    suspend fun getNotesCountByLessonNumber(idEs: Long, lessonNumber: Int, language: String): Result<Int>
}
