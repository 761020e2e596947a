/*
 * Builds the help menu list and routes taps on its entries. The entries come from the info_options
 * string array, each paired with a drawable. onCreate reads the video help URL from injected user
 * preferences so that addHelps, run from onViewCreated, can drop the video entry when no URL is
 * set. The adapter sends taps back to clickPos: the first two positions open the about or FAQ
 * screen in the help container, and VIDEO_POS opens the video list over the activity content.
 */
package asd.esa.help

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.auxiliar.interfaces.OnClickPosition
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentInfoHelpListBinding
import asd.esa.help.video.HelpVideoListFragment
import asd.esa.utils.NetworkUtils
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

class InfoHelpFragment : DaggerFragment(), OnClickPosition {

    private var _binding: FragmentInfoHelpListBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var infoAdapter: InfoAdapter
    /**
     * An empty string means no video help is configured.
     */
    private var videoUrl: String = ""

    @Inject
    lateinit var userPrefs: IUserPrefs

    @Inject
    lateinit var networkUtils: NetworkUtils

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // DaggerFragment injects before onCreate, so userPrefs is ready here, before the list is
        // built.
        videoUrl = userPrefs.videoHelpUrl
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (_binding == null) _binding = FragmentInfoHelpListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (context != null) {
            // This fragment is the click listener, so row taps come back into clickPos.
            infoAdapter = InfoAdapter(context!!, this)
            binding.rvHelpList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = infoAdapter
            }

            addHelps()
        }
    }

    private fun addHelps() {
        val infoList = ArrayList<InfoDataItem>()

        val titles = resources.getStringArray(R.array.info_options)
        // Logos pair with titles by index, so the string array order must be about, help, then
        // video.
        val logos = arrayListOf(R.drawable.info, R.drawable.help, R.drawable.ic_videopromo)

        // With three titles and an empty videoUrl, i = 0 and 1 are added and i = 2 is skipped,
        // which leaves two rows.
        for (i in titles.indices) {
            val infoDataItem = InfoDataItem(titles[i], logos[i])
            // The video entry is only shown when a video help URL is configured
            if (videoUrl.isNotEmpty() || i != VIDEO_POS) {
                infoList.add(infoDataItem)
            }
        }

        infoAdapter.setList(infoList)
    }

    override fun onDestroyView() {
        // Clears the rows while the binding still exists, since it is released at the end of this
        // method.
        binding.rvHelpList.removeAllViews()
        super.onDestroyView()
        _binding = null
    }

    /**
     * The position is the adapter index; the video row is last, so dropping it leaves indices 0
     * and 1 unchanged.
     */
    override fun clickPos(position: Int) {
        val fragment: Fragment?
        val tag: String

        // Only 0 and 1 yield a fragment here; the video case runs its own transaction, and any
        // other position does nothing.
        when (position) {
            0 -> {
                fragment = AboutFragment.newInstance()
                tag = HELP_ABOUT
            }

            1 -> {
                fragment = FaqFragment.newInstance()
                tag = HELP_FAQ
            }

            VIDEO_POS -> {
                fragment = null
                tag = ""
                launchVideoList()
            }

            else -> {
                fragment = null
                tag = ""
            }
        }

        if (fragment != null) {
            // Replaces the help container contents and records the tag, so Back returns to this
            // list.
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.fag_help_container, fragment)
                ?.addToBackStack(tag)
                ?.commit()

        }
    }

    private fun openUrl(url: String) {
        context?.let { ctx ->
            try {
                if (URLUtil.isValidUrl(url) && networkUtils.isNetworkAvailable()) {
                    CustomTabsIntent.Builder().apply {
                        setToolbarColor(ContextCompat.getColor(ctx, R.color.black))
                        setShowTitle(false)
                    }.build().run {
                        launchUrl(ctx, Uri.parse(url))
                    }
                }
            } catch (e: Exception) {
                Timber.tag("customTabs").e(e)
            }
        }
    }

    private fun launchVideoList() {
        // Adds the video list over android.R.id.content instead of replacing the help container,
        // so this list stays underneath it.
        val ft = requireActivity().supportFragmentManager.beginTransaction()
        ft.setCustomAnimations(
            R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.popup_enter,
            R.anim.popup_exit
        )
        ft.add(android.R.id.content, HelpVideoListFragment.newInstance())
        ft.addToBackStack(null)
        // Commits even after the state is saved, so the transaction can be lost if the activity is
        // recreated.
        ft.commitAllowingStateLoss()
    }

    companion object {

        /**
         * Index of the video entry, used both to filter rows in addHelps and to route taps in
         * clickPos.
         */
        private const val VIDEO_POS = 2

        private const val HELP_ABOUT = "about"
        private const val HELP_FAQ = "faq"

        fun newInstance(): InfoHelpFragment {
            return InfoHelpFragment()
        }

    }

}
