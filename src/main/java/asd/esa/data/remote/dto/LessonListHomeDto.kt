package asd.esa.data.remote.dto

import asd.esa.data.local.entity.ConfigLessonEntity

/**
 * DTO de la lista de lecciones de inicio.
 * Mantiene información del trimestre y la lista de lecciones.
 */
data class LessonListHomeDto(
    val idEs: Long = 0L,
    val lessonList: List<ConfigLessonEntity> = emptyList(),
    val quarterTitle: String = "",
    val quarterDate: String = "",
    val quarterImg: String = ""
)
