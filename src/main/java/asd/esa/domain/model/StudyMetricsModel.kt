package asd.esa.domain.model

/**
 * Modelo de datos del dominio con todas las métricas de progreso
 */
data class StudyMetricsModel(
    val totalDaysStudied: Int = 0,
    val activeLessons: Int = 0,
    val currentStreak: Int = 0,
    val completionRate: Float = 0f,
    val averageDaysPerLesson: Float = 0f,
    val lastStudyDate: Long? = null,
    val totalLessons: Int = 0,
    val weeklyGoal: Int = 7,
    val daysAhead: Int = 0,           // Días adelantados
    val consistency: Float = 0f
)
