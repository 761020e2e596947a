package asd.esa.pray.model

/**
 * Pairs a prayer id with its count; both default to zero.
 */
class PrayCounterBody(
    var id: Int = 0,
    var prayedForIt: Int = 0
)
