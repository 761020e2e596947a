package asd.esa.domain.model

/**
 * Tipos de actualización disponibles
 */
enum class UpdateType {
    /**
     * Reordering changes ordinal values; NONE currently holds ordinal zero.
     */
    NONE,       // No hay actualización
    FLEXIBLE,   // Actualización opcional
    FORCE       // Actualización obligatoria
}
