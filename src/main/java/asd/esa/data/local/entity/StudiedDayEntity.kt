package asd.esa.data.local.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Room entity for tracking studied days
 * Includes sync status fields for offline-first architecture
 */
@Entity(
    tableName = "studied_days",
    indices = [
        Index(value = ["idEs", "lessonNumber"], unique = true),
        Index(value = ["lessonDayId"]),
        Index(value = ["idEs"]),
        Index(value = ["isStudied"]),
        Index(value = ["userId"]),
        Index(value = ["studiedDate"])
    ]
)
/**
 * The unique index allows only one row per (idEs, lessonNumber) pair.
 */
data class StudiedDayEntity(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    
    val lessonNumber: Int,
    val idEs: Long,
    val lessonDayId: Long,
    val isStudied: Boolean = false,
    val studiedDate: Long? = null,                 // Data epoch em milliseconds
    val userId: String? = null,
    val lastUpdated: Long = System.currentTimeMillis(),
    val studyStatus: String? = null,               // Status de estudo
    val scheduledDate: String? = null,             // Data programada
    val daysDifference: Int? = null,               // Diferença de dias
    
    // Sync-related fields (offline-first)
    val syncStatus: SyncStatus = SyncStatus.PENDING,   // Status local
    val lastSyncedAt: Long? = null,                    // Quando foi sincronizado pela última vez
    val serverId: String? = null,                      // ID no servidor
    val syncRetryCount: Int = 0,                       // Quantas tentativas de sync falharam
    val lastSyncError: String? = null                  // Última mensagem de erro
)

/**
 * Extension function: Verifica se entidade precisa ser sincronizada
 */
fun StudiedDayEntity.needsSync(): Boolean {
    /**
     * A SYNCED row needs sync again when lastUpdated is later than lastSyncedAt; a missing
     * lastSyncedAt counts as 0, so any positive lastUpdated triggers it. FAILED rows always
     * qualify because syncRetryCount is not checked here.
     */
    return syncStatus == SyncStatus.PENDING || 
           syncStatus == SyncStatus.FAILED ||
           (syncStatus == SyncStatus.SYNCED && lastUpdated > (lastSyncedAt ?: 0))
}

/**
 * Extension function: Marca como SYNCED após sync bem-sucedido
 */
fun StudiedDayEntity.markAsSynced(serverId: String): StudiedDayEntity {
    // Returns a copy that must be persisted. lastUpdated is kept, so needsSync stays false until
    // lastUpdated moves past the new lastSyncedAt.
    return this.copy(
        syncStatus = SyncStatus.SYNCED,
        lastSyncedAt = System.currentTimeMillis(),
        serverId = serverId,
        syncRetryCount = 0,
        lastSyncError = null
    )
}

/**
 * Extension function: Marca como FAILED quando sync falha
 */
fun StudiedDayEntity.markSyncFailed(error: String): StudiedDayEntity {
    // syncRetryCount is reset only by markAsSynced; lastSyncedAt and serverId from the previous
    // success are kept.
    return this.copy(
        syncStatus = SyncStatus.FAILED,
        syncRetryCount = this.syncRetryCount + 1,
        lastSyncError = error
    )
}
