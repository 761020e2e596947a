/*
 * Maps a list index to a key by applying key to the item at that index.
 */
package asd.esa.presentation.ui.song

class SongListKeyProvider(private val key: (Any?) -> Any, private val items: List<Any?>) : (Int) -> Any {
    override fun invoke(it: Int): Any {
        return key(items[it])
    }
}
