/*
 * Lists the menu categories, each paired with a lowercase string name that fromString matches
 * against.
 */
package asd.esa.domain.model

enum class MenuCategory(val categoryName: String) {
    FEATURES("features"),
    AUDIOS("audios"),
    DEVOTIONALS("devotionals"),
    VIDEOS("videos"),
    TOOLS("tools"),
    SKETCHES("sketches"),
    OTHERS("others"),
    MINISTRIES("ministries"),
    APPS("apps"),
    KIDS("kids"),
    YOUTHS("youths");

    companion object {
        /**
         * The match is exact and case-sensitive, and an unknown name falls back to OTHERS instead
         * of failing.
         */
        fun fromString(categoryName: String): MenuCategory {
            return values().find { it.categoryName == categoryName } ?: OTHERS
        }
    }
}
