/*
 * Collects a prayer request (name, motive and type) from the user, checks it, and passes it to
 * PrayViewModel as a Pray to be saved. The save button leads to startSavingNewPray, which checks
 * the network and calls sendNewPray. sendNewPray validates the input and calls addNewPray. The
 * result arrives through the state observer set up in onCreate, then goes through onChanged and
 * updateUI, which hide the progress bar and clear the form. The binding exists only between
 * onCreateView and onDestroyView, so every view access must happen inside that window.
 */
package asd.esa.pray.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import asd.esa.R
import asd.esa.auxiliar.util.UiMessagesUtil
import asd.esa.base.ScreenState
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentAddPrayBinding
import asd.esa.pray.PrayState
import asd.esa.pray.PrayViewModel
import asd.esa.pray.model.Pray
import asd.esa.utils.NetworkUtils
import com.google.android.material.snackbar.Snackbar
import dagger.android.support.DaggerFragment
import java.text.DateFormat
import java.util.Calendar
import javax.inject.Inject

class AddPrayFragment : DaggerFragment() {

    private var _binding: FragmentAddPrayBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Created lazily on first access, so the injected factory must already be set when onCreate
     * reads the state.
     */
    private val prayViewModel by viewModels<PrayViewModel> { viewModelFactory }

    /**
     * Copied from the user preferences in onViewCreated and stored on every Pray that is sent.
     */
    private var language = ""
    private var name: String = ""
    private var motivo: String = ""

    companion object {

        private const val DEFAULT_SPINNER_VALUE = 0
        private const val DEFAULT_INPUT_TEXT = ""
        private const val DEFAULT_TEXT_SIZE = 80

        fun newInstance() = AddPrayFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered once per fragment instance with the fragment itself as owner, so it stays
        // active until the fragment is destroyed, not only while the view exists.
        prayViewModel.state.observe(this) { onChanged(it) }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?, ): View {


        // After onDestroyView clears the binding, the next call inflates a fresh layout instead of
        // reusing the old one.
        if (_binding == null) {
            _binding = FragmentAddPrayBinding.inflate(inflater,container, false)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        language = userPrefs.language
        // Any value other than "en" falls back to the Spanish strings, including an empty
        // preference.
        if (language == "en") {
            name = resources.getString(R.string.nameEN)
            motivo = resources.getString(R.string.motiveEN)
        } else if (language == "es") {
            name = resources.getString(R.string.nameES)
            motivo = resources.getString(R.string.motiveES)
        } else {
            name = resources.getString(R.string.nameES)
            motivo = resources.getString(R.string.motiveES)
        }


        val watcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // Shows the raw, untrimmed length of the motive; typing "hola" shows 4 formatted
                // into pray_counter.
                binding.txtPrayNumber.text =
                    String.format(getString(R.string.pray_counter), s.length.toString())
            }

            override fun afterTextChanged(s: Editable) {}
        }

        binding.etPrayMotive.addTextChangedListener(watcher)

        binding.btnPraySave.setOnClickListener{
            startSavingNewPray()
        }
    }

    private fun startSavingNewPray() {
        // When there is no network, the indefinite snackbar's retry action calls sendNewPray
        // directly and does not check the network again.
        if(networkUtils.isNetworkAvailable()){
            sendNewPray()
        }else{
            Snackbar.make(binding.root, R.string.no_internet, Snackbar.LENGTH_INDEFINITE)
                .apply {
                    setAction(getString(R.string.retry_label)) {
                        sendNewPray()
                    }
                }.show()
        }
    }

    private fun sendNewPray(){
        // The progress bar is shown before validation, so each rejecting branch below has to hide
        // it again.
        showProgress(true)
        context?.apply {

            val etPrayName = binding.etPrayName.text.toString()
            val etPrayMotive = binding.etPrayMotive.text.toString()
            val spinnerType = binding.spinnerType.selectedItem.toString()

            // The trim predicate strips spaces and control characters from both ends, so a name of
            // only blanks counts as empty.
            if (etPrayName.trim{it <= ' '} != "") {

                val editTextName = etPrayName.trim{it <= ' '}
                var editText = etPrayMotive.trim{it <= ' '}

                // A blank motive is replaced with the personal_oracion text rather than being
                // rejected.
                if (editText == "") {

                    editText = resources.getString(R.string.personal_oracion)
                }

                // The limit applies to the trimmed motive: 80 characters pass, 81 show the toast.
                if (editText.length <= DEFAULT_TEXT_SIZE) {

                    // Formatted in the device's default locale and style, so the stored date
                    // string varies by device.
                    val currentDateTimeString = DateFormat.getDateTimeInstance().format(Calendar.getInstance().time)

                    val obj = Pray(
                        name = editTextName,
                        motive = editText,
                        date = currentDateTimeString,
                        language = language,
                        type = spinnerType,
                        isValid = 1
                    )

                    // The progress bar stays visible until a state arrives through onChanged.
                    prayViewModel.addNewPray(obj)

                } else {
                    showProgress(false)
                    val toast = Toast.makeText(this, resources.getString(R.string.long_motivo_oracion), Toast.LENGTH_SHORT)
                    toast.setGravity(
                        Gravity.CENTER_VERTICAL,
                        0,
                        0,
                    )
                    toast.show()
                }
            } else {

                showProgress(false)
                val toast = Toast.makeText(this, resources.getString(R.string.nombre_oracion), Toast.LENGTH_SHORT)
                toast.setGravity(
                    Gravity.CENTER_VERTICAL,
                    0,
                    0,
                )
                toast.show()
            }
        }
    }

    private fun resetInput() = with(binding) {
        etPrayName.setText(DEFAULT_INPUT_TEXT)
        // Clearing the motive fires the text watcher, so the counter goes back to zero.
        etPrayMotive.setText(DEFAULT_INPUT_TEXT)
        spinnerType.setSelection(DEFAULT_SPINNER_VALUE)
    }

    private fun onChanged(screenState: ScreenState<PrayState>) {
        context?.apply {
            // Only Render carries a payload; every other state, InternetError included, just hides
            // the progress bar.
            when (screenState) {
                is ScreenState.Render -> updateUI(screenState.renderState)
                ScreenState.InternetError -> showProgress(false)
                else -> showProgress(false)
            }
        }
    }

    private fun updateUI(renderState: PrayState?){
        context?.apply {
            // A successful save shows a confirmation and clears the form; a SaveError also clears
            // the form but shows no message.
            when (renderState) {
                is PrayState.DataSaved -> {
                    showProgress(false)
                    UiMessagesUtil.showSuccessPray(this)
                    resetInput()
                }
                is PrayState.SaveError -> {
                    showProgress(false)
                    resetInput()
                }
                else -> showProgress(false)
            }
        }
    }

    private fun showProgress(show: Boolean) {
        if (show) {
            binding.progressNewPray.visibility = View.VISIBLE
        } else binding.progressNewPray.visibility = View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the destroyed layout is not kept alive by the fragment.
        _binding = null
    }
}
