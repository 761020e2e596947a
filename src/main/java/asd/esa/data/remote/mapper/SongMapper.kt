package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.SongEntity
import asd.esa.data.remote.dto.SongDto
import asd.esa.domain.model.Song

/**
 * Extension functions para convertir entre DTOs, Domain Models y Entities
 */

/**
 * Convierte SongDto (del servidor) a Song (modelo de dominio)
 */
fun SongDto.toDomainModel(): Song = Song(
    id = id,
    name = name,
    url = url,
    cover = cover,
    language = language,
    description = description,
    recommendedBy = recommendedBy,
    author = author,
    letter = letter
)

/**
 * Convierte Song (modelo de dominio) a SongEntity con valores por defecto
 */
fun Song.toEntity(): SongEntity = SongEntity(
    id = id,
    name = name,
    url = url,
    cover = cover,
    language = language,
    description = description,
    recommendedBy = recommendedBy,
    author = author,
    letter = letter
)

/**
 * Convierte SongEntity (de Room) a Song (modelo de dominio)
 */
fun SongEntity.toDomainModel(): Song = Song(
    id = id,
    name = name,
    url = url,
    cover = cover,
    language = language,
    description = description,
    recommendedBy = recommendedBy,
    author = author,
    letter = letter
)

/**
 * Convierte SongDto (del servidor) a SongEntity con la hora actual y la versión de sincronización
 */
fun SongDto.toEntity(syncVersion: Long = 1L): SongEntity {
    // updatedAt records when this conversion ran on the device, not a time sent by the
    // server. Each element of a list gets its own clock read, so times can differ by a few
    // milliseconds.
    val currentTime = System.currentTimeMillis()
    // syncVersion is 1 unless the caller passes syncVersion. The list overload gives every element the
    // same value.
    return SongEntity(
        id = id,
        name = name,
        url = url,
        cover = cover,
        language = language,
        description = description,
        recommendedBy = recommendedBy,
        author = author,
        letter = letter,
        updatedAt = currentTime,
        syncVersion = syncVersion
    )
}

/**
 * Convierte lista de SongEntity a lista de Song
 */
fun List<SongEntity>.toDomainModels(): List<Song> = map { it.toDomainModel() }

/**
 * Convierte lista de Song a lista de SongEntity
 */
fun List<Song>.toEntities(): List<SongEntity> = map { it.toEntity() }

/**
 * Convierte lista de SongDto a lista de SongEntity
 */
fun List<SongDto>.toEntities(syncVersion: Long = 1L): List<SongEntity> = map { it.toEntity(syncVersion) }
