/*
 * Maps a list index to the key lambda's result for the item at that index.
 */
package asd.esa.presentation.ui.lesson.note.list

class ItemKeyFunction(private val key: (Any) -> Any, private val items: List<Any>) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
