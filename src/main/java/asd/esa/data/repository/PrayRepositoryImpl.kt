package asd.esa.data.repository

import asd.esa.data.local.entity.PrayEntity
import asd.esa.data.remote.dto.PrayDto

/**
 * Copies every field one to one, without renaming or transforming any.
 */
fun PrayEntity.toPrayDto(): PrayDto {
    return PrayDto(
        id = id,
        name = name,
        motive = motive,
        language = language,
        date = date,
        prayedForIt = prayedForIt,
        type = type
    )
}
