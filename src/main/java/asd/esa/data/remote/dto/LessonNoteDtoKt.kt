/*
 * Converts lesson notes between the DTO and the stored entity. Every field is copied unchanged
 * except noteType, which is stored as the enum's value and looked up again on the way back.
 */
@file:JvmName("LessonNoteDtoKt")

package asd.esa.data.remote.dto

import asd.esa.data.local.entity.LessonNoteEntity
import asd.esa.presentation.util.enum_.NoteType

fun LessonNoteDto.toEntity() : LessonNoteEntity {
    return LessonNoteEntity(
        id = id,
        title = title,
        message = message,
        noteType = noteType.value,
        language = language,
        idEs = idEs,
        lessonId = lessonId,
        lessonNumber = lessonNumber,
        sync = sync,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}

/**
 * Throws NoSuchElementException if the stored noteType matches no NoteType entry's value.
 */
fun LessonNoteEntity.toDto() : LessonNoteDto {
    return LessonNoteDto(
        id = id,
        title = title,
        message = message,
        noteType = NoteType.entries.first{ it.value == noteType },
        language = language,
        idEs = idEs,
        lessonId = lessonId,
        lessonNumber = lessonNumber,
        sync = sync,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
}
