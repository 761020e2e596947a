/*
 * Sealed set of one-shot pray-screen effects, so a `when` over them can be exhaustive.
 */
package asd.esa.presentation.ui.pray.effect

import java.util.UUID

sealed interface EffectPray {
    data object OnPrayAdded : EffectPray
    /**
     * A random default id keeps repeated instances unequal, here and in OnSharePray.
     */
    data class OnNoInternet(val id: UUID = UUID.randomUUID()) : EffectPray
    data object OnShowAddPrayModal : EffectPray
    data class OnError(val message: String) : EffectPray
    data class OnSharePray(val id: UUID = UUID.randomUUID(), val shareText: String) : EffectPray
    data object OnBack : EffectPray
}
