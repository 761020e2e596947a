/*
 * Stores one callback that other code can trigger later through openColorPicker.
 */
package asd.esa.presentation.ui.lesson.component

class LessonContentController {

    private var _openColorPicker: (() -> Unit)? = null

    fun setOpenColorPicker(openColorPicker: () -> Unit) {
        this._openColorPicker = openColorPicker
    }

    fun openColorPicker() {
        // Does nothing until setOpenColorPicker is called, and only the most recently registered
        // callback runs.
        _openColorPicker?.invoke()
    }

}
