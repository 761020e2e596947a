package asd.esa.data.local.entity

/**
 * Declaration order fixes each value's ordinal; reordering changes ordinal and compareTo results.
 */
enum class SyncStatus {
    PENDING,    // Not yet synced
    SYNCING,    // Currently syncing
    SYNCED,     // Successfully synced
    FAILED,     // Sync failed
    CONFLICT    // Sync conflict detected
}
