/*
 * Shared keys and defaults for meditations: a storage key prefix, fragment argument keys, a
 * display date pattern and fragment tags.
 */
package asd.esa.meditations

object MeditationConstants {
	// Local storage
	const val LAST_FETCH = "last_fetch_"
	const val DEFAULT_DAYS = 1L

	// Bundle
	const val ARG_MEDITATION_TEXT = "meditation_text"
	const val ARG_MEDITATION_TITLE = "meditation_title"
	const val ARG_DRAWABLE_ID = "drawable_id"
	const val ARG_CATEGORY_ID = "category_id"

	// Formats
	const val DATE_FORMAT = "dd/MM/yyyy"

	// Fragments tags
	const val MEDITATIONS_FRAG_TAG = "meditations_tag"
	const val MEDITATIONS_DETAIL_FRAG_TAG = "meditation_detail_tag"
}
