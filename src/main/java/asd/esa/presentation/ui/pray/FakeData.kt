/*
 * Holds a fixed list of two sample PrayDto records that differ in id, language, date and
 * prayedForIt count but share placeholder name, motive and type.
 */
package asd.esa.presentation.ui.pray

import asd.esa.data.remote.dto.PrayDto

object FakeData {
    val fakePrayList = listOf(
        PrayDto(
            id = 1,
            name = "Name",
            motive = "Motive",
            language = "en",
            date = "2024-12-12",
            prayedForIt = 10,
            type = "Type"
        ),
        PrayDto(
            id = 2,
            name = "Name",
            motive = "Motive",
            language = "es",
            date = "2024-11-12",
            prayedForIt = 150,
            type = "Type"
        )
    )
}
