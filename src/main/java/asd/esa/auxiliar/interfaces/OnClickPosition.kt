/*
 * Click callback that reports only the position of the tapped item.
 */
package asd.esa.auxiliar.interfaces

interface OnClickPosition {
    fun clickPos(position: Int)
}
