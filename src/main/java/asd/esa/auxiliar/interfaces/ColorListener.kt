/*
 * Callback that receives the color value picked in ColorPickerFragment's grid.
 */
package asd.esa.auxiliar.interfaces

fun interface ColorListener {
    fun selectedColor(color: Int)
}
