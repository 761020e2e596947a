/*
 * Key function that ignores its argument and always returns null.
 */
package asd.esa.presentation.ui.billing

object LaunchNullItemKey : (Any?) -> Any? {
    override fun invoke(index: Any?): Any? = null
}
