/*
 * Maps a list index to a content type by applying contentType to the item at that index.
 */
package asd.esa.presentation.ui.song

class SongListContentTypeProvider(private val contentType: (Any?) -> Any?, private val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        return contentType(items[it])
    }
}
