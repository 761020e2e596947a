package asd.esa.domain.model

/**
 * Estados posibles de los días de estudio
 */
enum class StudyDayStatus {
    /**
     * Reordering these entries changes their ordinal values and comparison order.
     */
    EARLY,   // Día adelantado
    ON_TIME, // Día al día
    LATE     // Día retrasado
}
