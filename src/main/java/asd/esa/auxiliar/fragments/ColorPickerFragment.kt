/*
 * Shows a dialog with a five-column grid of color swatches and passes the tapped color to a
 * registered listener. newInstance stores the night-mode flag in the arguments, and onCreate
 * copies it into isNightMode only when there is no saved state. onCreateDialog then inflates the
 * binding and gives the flag to the adapter. Call setListener before a swatch is tapped; without a
 * listener, a tap just closes the dialog. The dialog also closes whenever the fragment pauses.
 */
package asd.esa.auxiliar.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import asd.esa.R
import asd.esa.auxiliar.adapters.ColorAdapter
import asd.esa.auxiliar.interfaces.ColorListener
import asd.esa.auxiliar.interfaces.OnClickColor
import asd.esa.databinding.DialogColorPickerBinding

class ColorPickerFragment : DialogFragment() {

    private var colorListener: ColorListener? = null
    private var _binding: DialogColorPickerBinding? = null
    /**
     * This only works between onCreateDialog and onDestroyView; reading it outside that span
     * throws.
     */
    private val binding get() = _binding!!
    private var isNightMode = false

    companion object {
        private const val KEY_NIGHT_MODE = "isNightMode"

        @JvmStatic
        fun newInstance(nightMode: Boolean): ColorPickerFragment {
            val fragment = ColorPickerFragment()
            val b = Bundle().apply {
                putBoolean(KEY_NIGHT_MODE, nightMode)
            }
            fragment.arguments = b
            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When there is saved state, the arguments are not read, so isNightMode keeps its false
        // default.
        if (savedInstanceState == null && arguments != null)
            arguments?.let { restoreFromBundle(it) }
    }

    private fun restoreFromBundle(savedInstanceState: Bundle) {
        isNightMode = savedInstanceState.getBoolean(KEY_NIGHT_MODE, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val dialog = dialog
        if (activity != null && dialog != null && dialog.window != null) {
            val wnd = dialog.window
            val wndAttr = wnd?.attributes
            // This runs after onCreateDialog, so the dialog window exists and can take the style's
            // animations.
            wndAttr?.windowAnimations = R.style.ColorDialogStyle
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = DialogColorPickerBinding.inflate(
            LayoutInflater.from(requireContext()),
        )
        val builder = AlertDialog.Builder(requireContext(), R.style.ColorDialogStyle)
        builder.setView(binding.root)
        context?.let {
            binding.rColorList.layoutManager = GridLayoutManager(requireContext(), 5)
            val onClickColor = object : OnClickColor {
                override fun selectColor(position: Int, color: Int) {
                    // With a listener set, a tap only forwards the color and the dialog stays
                    // open. The position is ignored.
                    if (colorListener != null)
                        colorListener?.selectedColor(color)
                    else
                        dismiss()
                }
            }
            binding.rColorList.adapter = ColorAdapter(requireContext(), onClickColor, isNightMode)

        }

        builder.setTitle(requireContext().resources.getString(R.string.color_picker_title))
        // A null click handler leaves only the default AlertDialog behaviour of closing on the
        // button.
        builder.setNegativeButton(
            requireContext().resources.getString(R.string.cancel_label),
            null
        )
        return builder.create()
    }



    /**
     * Set color selection listener.
     *
     * @param mListener invoke selectedColor when color selected.
     */
    fun setListener(mListener: ColorListener?) {
        this.colorListener = mListener
    }

    override fun onPause() {
        // Dismissing here means the picker is gone after any pause, for example when the app goes
        // to the background.
        dismiss()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here lets the old view hierarchy be released.
        _binding = null
    }
}
