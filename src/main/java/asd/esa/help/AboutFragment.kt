/*
 * Shows the installed and latest-known app versions on an about screen and lets the user request a
 * fresh configuration download. The view binding is created in onCreateView, filled in
 * onViewCreated through initView, and released in onDestroyView. The config request goes through a
 * ViewModel built from the injected factory.
 */
package asd.esa.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import asd.esa.BuildConfig
import asd.esa.R
import asd.esa.config.ConfigViewModel
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentAboutBinding
import asd.esa.utils.NetworkUtils
import dagger.android.support.DaggerFragment
import javax.inject.Inject

class AboutFragment : DaggerFragment() {

    private var _binding: FragmentAboutBinding? = null

    @Inject
    lateinit var networkUtils: NetworkUtils

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    @Inject
    lateinit var userPrefs: IUserPrefs

    /**
     * Created lazily on first access, which in this class happens only inside the click handler,
     * after injection.
     */
    private val configViewModel: ConfigViewModel by viewModels { viewModelFactory }


    companion object {
        fun newInstance() =
            AboutFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses a binding that is still held instead of inflating again.
        if (_binding == null)
            _binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        if (context != null) {

            // Latest version code as stored in preferences under this key; it is shown beside the
            // build's own code.
            val latestVersion = userPrefs.getGenericIntValue("app_latest_version_code")
            binding.apply {
                tvHelpAppVersion.text =
                    String.format(
                        getString(R.string.version_format),
                        BuildConfig.VERSION_CODE.toString(),
                        latestVersion.toString()
                    )
                tvAboutVersion.text =
                    String.format(
                        getString(R.string.only_version_name),
                        BuildConfig.VERSION_NAME,
                        BuildConfig.VERSION_CODE.toString()
                    )

                // Without network the tap does nothing and gives no feedback.
                aboutDownloadConfig.setOnClickListener {
                    if (networkUtils.isNetworkAvailable())
                        // Passes the current context and the saved language along with the fixed
                        // first argument.
                        configViewModel.getConfig(
                            7,
                            requireContext(),
                            userPrefs.language
                        )
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
