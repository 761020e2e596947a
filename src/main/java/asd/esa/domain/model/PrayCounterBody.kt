/*
 * Mutable holder of an id and a prayedForIt count, both defaulting to zero.
 */
package asd.esa.domain.model

class PrayCounterBody(
    var id: Int = 0,
    var prayedForIt: Int = 0
)
