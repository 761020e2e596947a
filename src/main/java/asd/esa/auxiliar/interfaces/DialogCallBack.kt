/*
 * Callback pair for a dialog, one method for accepting and one for cancelling.
 */
package asd.esa.auxiliar.interfaces

interface DialogCallBack {
    fun acceptAction()
    fun cancelAction()
}
