/*
 * Adapts an item-based content-type lambda into an index lookup over the given list.
 */
package asd.esa.presentation.ui.lesson.note.list

class ItemContentTypeFunction(private val contentType: (Any?) -> Any?, private val items: List<Any>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
