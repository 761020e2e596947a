/*
 * Sealed UI state whose only case carries devotional config entities to render.
 */
package asd.esa.meditations.list

import asd.esa.config.room.DevotionalConfigEntity

sealed class DailyOptionState{
    data class RenderList(var uiData: List<DevotionalConfigEntity>): DailyOptionState()
}
