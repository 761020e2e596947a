/*
 * Stateless helpers that build and show a toast, snackbar or AlertDialog at once from the context,
 * view or activity passed in; nothing is kept between calls. The update dialog opens the store
 * listing through an ACTION_VIEW intent, and the image dialog loads its picture with Glide.
 */
package asd.esa.auxiliar.util

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.Toast
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import asd.esa.R
import asd.esa.databinding.SuccessToastBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar

/**
 * The app's toasts, snackbars and dialogs that several screens share.
 */
object UiMessagesUtil {

    fun showLonCenteredToast(context: Context, message: String) {
        // Long duration, offset 0,0 from the centre gravity.
        val toast = Toast.makeText(context, message, Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    /**
     * The green success_toast view, centred.
     */
    fun showSuccessToast(context: Context) {
        val toast = Toast(context)
        // The custom view replaces the default text, so the toast shows only the layout's own
        // content.
        toast.view = SuccessToastBinding.inflate(LayoutInflater.from(context)).root
        toast.duration = Toast.LENGTH_SHORT
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }

    fun showSuccessPray(context: Context) {
        showLonCenteredToast(context, context.getString(R.string.pray_success_msg))
    }

    fun showSnackBarNoAction(view: View, message: String) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A dialog showing the image at imageUrl under the title and message, with two buttons.
     */
    fun showImageDialogWithButton(
        activity: Activity,
        title: String?,
        message: String,
        imageUrl: String,
        positiveText: String,
        onPositive: (DialogInterface, Int) -> Unit,
        negativeText: String,
        onNegative: (DialogInterface, Int) -> Unit
    ) {
        // adjustViewBounds lets the image keep its aspect ratio when the dialog sizes it.
        val imageView = ImageView(activity).apply { adjustViewBounds = true }
        // Glide loads asynchronously, so the dialog may appear before the image does.
        Glide.with(activity).load(imageUrl).into(imageView)
        // Not cancelable: back and outside taps do nothing, so the dialog closes only through one
        // of the two buttons, whose callbacks receive the dialog and the button id.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setView(imageView)
            .setCancelable(false)
            .setPositiveButton(positiveText, onPositive)
            .setNegativeButton(negativeText, onNegative)
            .show()
    }

    /**
     * A newer version of the app exists: the button opens its store listing.
     */
    fun showUpdateDialog(activity: Activity) {
        // Cancelable by default and with one button, so this dialog can be dismissed without
        // updating.
        AlertDialog.Builder(activity)
            .setTitle(R.string.app_must_update_title)
            .setMessage(R.string.app_must_update_msg)
            .setPositiveButton(R.string.update_label) { _, _ ->
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=asd.esa".toUri())
                )
            }
            .show()
    }
}
