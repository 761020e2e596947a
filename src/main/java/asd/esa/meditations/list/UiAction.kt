/*
 * Action raised when a devotional item is chosen, carrying its category id and image.
 */
package asd.esa.meditations.list

sealed class UiAction {
    data class ItemDevotionalSelected(val categoryId: String, val img: String) : UiAction()
}
