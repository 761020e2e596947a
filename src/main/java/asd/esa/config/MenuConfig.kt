/*
 * Lists devotional entries, reusing the DevotionalConfigEntity type from the room package
 * directly.
 */
package asd.esa.config

import asd.esa.config.room.DevotionalConfigEntity

data class MenuConfig(
    val devotionals: List<DevotionalConfigEntity>
)
