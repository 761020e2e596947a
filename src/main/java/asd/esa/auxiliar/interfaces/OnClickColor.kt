/*
 * Swatch tap callback; ColorPickerFragment ignores the position and uses only the color.
 */
package asd.esa.auxiliar.interfaces

fun interface OnClickColor {
    fun selectColor(position: Int, color: Int)
}
