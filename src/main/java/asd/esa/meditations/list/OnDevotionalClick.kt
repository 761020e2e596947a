/*
 * Callback receiving a chosen devotional's category id and its drawable id.
 */
package asd.esa.meditations.list

interface OnDevotionalClick {
    fun onShowMeditation(categoryId: String, drawable: Int)
}
