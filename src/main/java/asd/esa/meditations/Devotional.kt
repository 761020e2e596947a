/*
 * Holds one devotional entry: drawable image id, title and category id.
 */
package asd.esa.meditations

data class Devotional(val image: Int, val title: String, val categoryId: String)
