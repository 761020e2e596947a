/*
 * Fixed set of rewardable actions, each with its talentos amount as a Long and a Spanish display
 * description.
 */
package asd.esa.domain.model

enum class RewardAction(val talentos: Long, val description: String) {
    COMPLETE_LESSON(50, "Lección completada"),
    TAKE_NOTE(20, "Nota creada"),
    HIGHLIGHT_VERSE(10, "Versículo resaltado"),
    PRAY_SESSION(30, "Sesión de oración"),
    DAILY_STREAK(100, "Racha diaria"),
    WATCH_AD(25, "Anuncio visto"),
    SHARE_VERSE(15, "Versículo compartido")
}
