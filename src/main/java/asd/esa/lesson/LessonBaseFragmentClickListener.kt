/*
 * Turns a click on a view into a call to LessonBaseFragment.handleClick, passing the dialog
 * widgets, comment entity and keyboard manager that were captured when the listener was built.
 */
package asd.esa.lesson

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import asd.esa.lesson.comment.LessonCommentEntity

 /**
  * Holds references rather than snapshots, so handleClick sees the text fields and spinners as
  * they stand when the click happens.
  */
 class LessonBaseFragmentClickListener(
    private val text: EditText,
    private val text1: EditText,
    private val spinner: Spinner,
    private val spinner1: Spinner,
    private val fragment: LessonBaseFragment,
    private val context: Context,
    private val entity: LessonCommentEntity,
    private val manager: InputMethodManager,
    private val dialog: AlertDialog
 ): View.OnClickListener {

    /**
     * The clicked view may be null, and it is passed through unchanged as the last argument.
     */
    override fun onClick(it: View?) {
        fragment.handleClick(text, text1, spinner, spinner1, context, entity, manager, dialog, it)
    }
}
