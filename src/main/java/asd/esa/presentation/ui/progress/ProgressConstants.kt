package asd.esa.presentation.ui.progress

/**
 * Costanti per la logica dei progressi.
 */
internal object ProgressConstants {

    /** Numero totale di lezioni in un trimestre. */
    const val TOTAL_LESSONS_PER_QUARTER = 13

    /** Giorni minimi per considerare il progresso "buono". */
    const val MIN_DAYS_FOR_GOOD_PROGRESS = 3

    /** Giorni di studio previsti per una lezione completa. */
    const val TOTAL_DAYS_PER_LESSON = 7

    /** Giorni di studio previsti per un trimestre (13 lezioni × 7 giorni). */
    const val TOTAL_DAYS_PER_QUARTER = TOTAL_LESSONS_PER_QUARTER * TOTAL_DAYS_PER_LESSON

    /** Durata toast di feedback in millisecondi. */
    const val FEEDBACK_TOAST_DURATION_MS = 2000

    /** Durata animazione progress bar in millisecondi. */
    const val PROGRESS_ANIMATION_DURATION_MS = 300
}
