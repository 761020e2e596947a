package asd.esa.data.remote.mapper

import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.PrayDto
import asd.esa.data.remote.dto.PrayRequestDto
import asd.esa.data.remote.dto.PrayResponseDto

/**
 * Extension functions para convertir entre DTOs e Entities
 */

/**
 * Convierte PrayEntity a PrayRequestDto para ENVIAR al servidor
 */
fun PrayEntity.toPrayRequestDto() = PrayRequestDto(
    language = this.language,
    motive = this.motive.replace("?", ""),
    name = this.name.replace("?", ""),
    id = this.id,
    prayedForIt = this.prayedForIt,
    type = this.type
)

/**
 * Convierte PrayDto (del servidor) a PrayEntity (para Room)
 */
fun PrayDto.toPrayEntity(): PrayEntity {
    // Every "?" is removed from name and motive, so "Why?" is stored as "Why".
    return PrayEntity(
        id = this.id,
        name = this.name.replace("?", ""),
        motive = this.motive.replace("?", ""),
        language = this.language,
        date = this.date,
        prayedForIt = this.prayedForIt,
        type = this.type
    )
}

/**
 * Convierte PrayEntity (de Room) a PrayDto
 */
fun PrayEntity.toPrayDto(): PrayDto {
    // PrayDto has no sync or delete flags, so needsSync and isDeleted are dropped here. The "?"
    // removal is repeated so the text matches the other mappers.
    return PrayDto(
        id = this.id,
        name = this.name.replace("?", ""),
        motive = this.motive.replace("?", ""),
        language = this.language,
        date = this.date,
        prayedForIt = this.prayedForIt,
        type = this.type
    )
}

/**
 * Convierte PrayResponseDto (respuesta del servidor) a PrayEntity (para Room)
 */
fun PrayResponseDto.toPrayEntity(): PrayEntity {
    // Same rules as for PrayDto: no "?" in name or motive.
    return PrayEntity(
        id = this.id,
        name = this.name.replace("?", ""),
        motive = this.motive.replace("?", ""),
        language = this.language,
        date = this.date,
        prayedForIt = this.prayedForIt,
        type = this.type
    )
}

/**
 * Actualiza entidad local desde respuesta del servidor
 * Conserva el id y los campos de control locales
 */
fun PrayEntity.updateFromServer(serverPray: PrayDto): PrayEntity {
    // copy keeps the local id, needsSync and isDeleted. Only the content fields come from the
    // server, with "?" stripped as in the other mappers.
    return this.copy(
        name = serverPray.name.replace("?", ""),
        motive = serverPray.motive.replace("?", ""),
        language = serverPray.language,
        date = serverPray.date,
        prayedForIt = serverPray.prayedForIt,
        type = serverPray.type
    )
}

/**
 * Actualiza entidad local desde una PrayResponseDto del servidor
 */
fun PrayEntity.updateFromServerResponse(serverResponse: PrayResponseDto): PrayEntity {
    // Same merge as updateFromServer: id and the local control flags survive, and the server
    // content replaces the rest.
    return this.copy(
        name = serverResponse.name.replace("?", ""),
        motive = serverResponse.motive.replace("?", ""),
        language = serverResponse.language,
        date = serverResponse.date,
        prayedForIt = serverResponse.prayedForIt,
        type = serverResponse.type
    )
}

/**
 * Convierte lista de PrayDto a lista de PrayEntity
 */
fun List<PrayDto>.toPrayEntityList(): List<PrayEntity> = map { it.toPrayEntity() }

/**
 * Convierte lista de PrayEntity a lista de PrayDto
 */
fun List<PrayEntity>.toPrayDtoList(): List<PrayDto> = map { it.toPrayDto() }

/**
 * Convierte lista de PrayResponseDto a lista de PrayEntity
 */
fun List<PrayResponseDto>.toPrayResponseEntityList(): List<PrayEntity> = map { it.toPrayEntity() }

/**
 * Convierte lista de PrayEntity a lista de PrayRequestDto
 */
fun List<PrayEntity>.toPrayRequestDtoList(): List<PrayRequestDto> = map { it.toPrayRequestDto() }
