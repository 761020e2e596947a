/*
 * Always returns null; Suppress silences the unread-parameter warning.
 */
package asd.esa.presentation.ui.billing

@Suppress("UNUSED_PARAMETER")
object NullItemKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
