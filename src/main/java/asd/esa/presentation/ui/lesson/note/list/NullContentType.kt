/*
 * Content-type lambda that gives every item a null type.
 */
package asd.esa.presentation.ui.lesson.note.list

object NullContentType : Function1<Any?, Nothing?> {
    override fun invoke(it: Any?): Nothing? = null
}
