/*
 * Declares effect values as cases of a marker interface, mixing data classes with payloads and
 * parameterless data objects.
 */
package asd.esa.presentation.ui.home.effect

import java.util.UUID

interface Effect {
    data class OnOpenLesson(val number: String, val idEs: Long) : Effect
    /**
     * The random UUID default makes every new instance unequal to others, despite data class
     * equality.
     */
    data class OnRetryFailNoNetwork(val uuid: UUID = UUID.randomUUID()) : Effect
    data object OnBack : Effect
    data object OnNavigateToProgress : Effect
}
