/*
 * Shows a vertical list of menu sections and turns a tap on any item into either an in-app screen
 * or a web page. Once the view exists, the fragment reads the saved language, observes
 * MenuViewModel.state and asks the view model for items. Each emitted state rebuilds the shared
 * GroupAdapter from either a UiModel of DataModelMenu lists or a MenuConfigEntity. Every row's
 * click lambda feeds dispatchUiAction, which chooses between MenuUtil routing by language or flow
 * id and opening a link with customTabs. Old-list selections also advance an ad counter held in
 * ESApp and log an analytics event before navigating.
 */
package asd.esa.menu

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import asd.esa.R
import asd.esa.ads.AdsHelper
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.auxiliar.menus.DataModelMenu
import asd.esa.data.IUserPrefs
import asd.esa.databinding.FragmentLessonListBinding
import asd.esa.menu.item.MenuHorizontalItem
import asd.esa.menu.item.MenuHorizontalRemoteItem
import asd.esa.menu.item.NewMenuHeaderItem
import asd.esa.menu.room.model.MenuConfigEntity
import asd.esa.menu.room.model.MenuConfigItemEntity
import asd.esa.persistent.ESApp
import asd.esa.utils.MenuUtil
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.android.support.DaggerFragment
import javax.inject.Inject
import timber.log.Timber

class MenuFragment : DaggerFragment() {

    companion object {
        fun newInstance() = MenuFragment()
        /**
         * Threshold for ESApp.adsPlayCounter in selectMenu: an ad is shown only once the counter
         * is strictly greater than this value.
         */
        private const val ADS_DEFAULT_VALUE: Int = 6
        private const val ADS_TAG = "ADS"
        private const val PLUS_ONE: Int = 1
        /**
         * Bundle keys for the select_content analytics event built in selectMenu.
         */
        private const val DEVICE = "DEVICE"
        private const val LANGUAGE = "LANGUAGE"
        private const val MENU_ITEM = "MENU_ITEM"
    }

    private var _binding: FragmentLessonListBinding? = null
    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    /**
     * Injected by Dagger when the fragment attaches; userPrefs supplies the language, and
     * viewModelFactory builds menuViewModel lazily on first access.
     */
    @Inject lateinit var userPrefs: IUserPrefs
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    private val menuViewModel: MenuViewModel by viewModels { viewModelFactory }
    /**
     * Created once per fragment instance, so it outlives each view; both show methods clear it
     * before refilling, and onDestroyView detaches and clears it.
     */
    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * Assigned in initAll, so selectMenu relies on onViewCreated having run before it can show an
     * ad.
     */
    private lateinit var adsHelper: AdsHelper
    /**
     * Cached from userPrefs in onViewCreated and reused for the locale, the view model request,
     * analytics and language routing.
     */
    private var language: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Reuses a binding that is still held; onDestroyView sets it to null, so each new view
        // normally inflates afresh.
        if (_binding == null) {
            _binding = FragmentLessonListBinding.inflate(inflater, container, false)
        }
        val view = binding.root

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before initAll because refreshMenu passes this value on to the locale helper and
        // the view model.
        language = userPrefs.language

        // Bind the state
        menuViewModel.state.observe(viewLifecycleOwner, {
            updateUI(it)
        })

        initAll()
    }

    private fun initAll() {
        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.myRecyclerView.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            adapter = contentAdapter

            // Requests data only after the adapter is attached, so the first emitted state fills a
            // list that is already bound to the RecyclerView.
            refreshMenu()
        }

        // Preloads a rewarded ad with the interstitial_menu string; selectMenu later calls showAd
        // on this same helper with the same string.
        adsHelper = AdsHelper().apply {
            createAndLoadRewardedAd(
                requireActivity(),
                this@MenuFragment.getString(R.string.interstitial_menu)
            )
        }
    }

    private fun refreshMenu() {
        // The view model request runs only when the object returned by LocaleHelper.setLocale has
        // non-null resources; otherwise no items are requested and the list stays empty.
        LocaleHelper.setLocale(requireContext(), language).apply {
            this.resources?.let {
                menuViewModel.getMenuItems(language)
            }
        }
    }

    /**
     * Single entry point for taps from every horizontal row. Old items go through selectMenu (ad
     * counter, analytics, routing). Config items route by language with their menuId or open their
     * url. Remote items route by their appFlowId or open their url. Only the old-item path touches
     * the ad counter and analytics.
     */
    internal fun dispatchUiAction(uiAction: UiAction) {
        if (uiAction is UiAction.ItemSelected) {
            selectMenu(uiAction.menuItem) // Local menu is old section
        } else if (uiAction is UiAction.ItemConfigSelected) {
            if (!uiAction.menuItem.isWebLink) {
                validateMenuAction(null, uiAction.menuItem.menuId)
            } else {
                customTabs(uiAction.menuItem.url.toString())
            }
        } else if (uiAction is UiAction.ItemRemoteSelected) {
            if (!uiAction.menuRemoteItem.isWeb) {
                validateRemoteMenuAction(
                    uiAction.menuRemoteItem,
                    uiAction.menuRemoteItem.id.toInt()
                )
            } else {
                customTabs(uiAction.menuRemoteItem.url)
            }
        }
    }

    // Old Section
    private fun showOldList(itemData: UiModel) {
        // Clearing first makes each state replace the whole list instead of appending to it. Each
        // non-null, non-empty list then adds a header carrying its item count, followed by one
        // horizontal row, in this fixed order. For example, if only audioList has 3 items and
        // videoList has 2, the adapter holds four entries: the audios header (3), the audio row,
        // the videos header (2) and the video row.
        contentAdapter.clear()

        itemData.featuredList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_featured)
                contentAdapter.add(
                    NewMenuHeaderItem(
                        header,
                        it.size
                    )
                )
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
                })
            }
        }

        itemData.audioList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_audios)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
                })
            }
        }

        itemData.devotionalList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_devotionals)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
                })
            }
        }

        itemData.videoList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_videos)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
                })
            }
        }

        itemData.toolList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_tools)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
            })
            }
        }

        itemData.podcastList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_podcast)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
            })
            }
        }

        itemData.ministryList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_ministries)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
            })
            }
        }

        itemData.otherList.let {
            if (!it.isNullOrEmpty()) {
                val header = this.getString(R.string.menu_header_others)
                contentAdapter.add(NewMenuHeaderItem(header, it.size))
                contentAdapter.add(MenuHorizontalItem(it) { uiAction ->
                    dispatchUiAction(uiAction)
                })
            }
        }
    }

    /**
     * NEW Section
     * */
    private fun showRemoteList(menuConfigEntity: MenuConfigEntity) {
        // Follows the same header-plus-row pattern as showOldList over eleven MenuConfigEntity
        // lists. The lists are checked with isNotEmpty only, so each one must be non-null.
        contentAdapter.clear()

        if (menuConfigEntity.features.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_featured)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.features.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.features) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.audios.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_audios)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.audios.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.audios) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.devotionals.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_devotionals)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.devotionals.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.devotionals) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.videos.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_videos)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.videos.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.videos) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.tools.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_tools)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.tools.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.tools) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.sketches.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_sketch)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.sketches.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.sketches) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.ministries.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_ministries)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.ministries.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.ministries) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.others.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_others)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.others.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.others) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.kids.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_kids)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.kids.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.kids) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.youths.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_youth)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.youths.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.youths) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }

        if (menuConfigEntity.apps.isNotEmpty()) {
            val header = this.getString(R.string.menu_header_apps)
            contentAdapter.add(NewMenuHeaderItem(header, menuConfigEntity.apps.size))
            contentAdapter.add(MenuHorizontalRemoteItem(menuConfigEntity.apps) { uiAction ->
                dispatchUiAction(uiAction)
            })
        }
    }

    /**
     * Handles taps on DataModelMenu items from the old list.
     */
    private fun selectMenu(data: DataModelMenu) {
        // Show an ad once the play counter passes the threshold, otherwise count up
        try {
            // Worked example: if the counter starts at 0, the first seven selections raise it to 7
            // without an ad. The eighth finds 7 > 6 and shows one. While the counter stays above
            // 6, each later selection calls showAd and the counter is not incremented.
            if (ESApp.adsPlayCounter > ADS_DEFAULT_VALUE) {
                adsHelper.showAd(
                    requireActivity(),
                    this@MenuFragment.getString(R.string.interstitial_menu)
                )
            } else {
                ESApp.adsPlayCounter += PLUS_ONE
            }

            // Logs select_content with the device info string, the cached language and the item
            // id. If firebaseAnalytics is null, the event is skipped and navigation still happens.
            val params = Bundle().apply {
                putString(DEVICE, MenuUtil.setAppInfo(requireContext()))
                putString(LANGUAGE, language)
                putString(MENU_ITEM, data.id.toString())
            }
            ESApp.firebaseAnalytics?.logEvent("select_content", params)

            // Navigation runs inside the same try, so an exception from the ad or analytics steps
            // is logged under the ADS tag and the item is not opened.
            validateMenuAction(data, data.id)
        } catch (e: Exception) {
            Timber.tag(ADS_TAG).e(e)
        }
    }

    /**
     * Validate to open a WebLink instead of the app features
     * */
    private fun validateMenuAction(data: DataModelMenu? = null, id: Int) {
        // When an item is given, a web item with a non-empty url opens after the connectivity
        // check, with its title shown first as a toast. A web item with an empty url falls back to
        // language routing by data.id. With no item, the id argument is routed directly.
        if (data != null) {
            if (data.isWeb && data.url.isNotEmpty()) {
                // If checkConnectivity returns false, nothing opens and no toast appears.
                if (ESApp.checkConnectivity(context, true)) {
                    Toast.makeText(context, data.title, Toast.LENGTH_SHORT).show()
                    customTabs(data.url)
                }
            } else {
                validateOptionByLanguage(language, data.id)
            }
        } else {
            validateOptionByLanguage(language, id)
        }
    }

    /**
     * Remote counterpart of validateMenuAction: a non-web item goes to MenuUtil.remoteMenu by its
     * appFlowId rather than by language, and only a null item falls back to language routing with
     * id.
     */
    private fun validateRemoteMenuAction(data: MenuConfigItemEntity? = null, id: Int) {
        if (data != null) {
            if (data.isWeb && data.url.isNotEmpty()) {
                if (ESApp.checkConnectivity(context, true)) {
                    Toast.makeText(context, data.title, Toast.LENGTH_SHORT).show()
                    customTabs(data.url)
                }
            } else {
                MenuUtil.remoteMenu(requireContext(), data.appFlowId)
            }
        } else {
            validateOptionByLanguage(language, id)
        }
    }

    /**
     * Only the exact values en and es route to a screen; any other language value opens nothing.
     */
    private fun validateOptionByLanguage(language: String, id: Int) {
        if (language == "en") {
            MenuUtil.englishMenu(requireContext(), id)
        } else if (language == "es") {
            MenuUtil.spanishMenu(requireContext(), id)
        }
    }

    /**
     * Open a new link into chrome custom tabs
     * */
    private fun customTabs(url: String) {
        try {
            // Invalid URLs are dropped silently. Valid ones open in a custom tab with a black
            // toolbar and no page title. Any exception thrown while building or launching the tab
            // is caught and logged under MenuError1.
            if (URLUtil.isValidUrl(url)) {
                val builder = CustomTabsIntent.Builder()
                builder.setToolbarColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.black
                    )
                )
                builder.setShowTitle(false)

                val customTabsIntent: CustomTabsIntent = builder.build()
                customTabsIntent.launchUrl(requireContext(), Uri.parse(url))
            }

        } catch (e: Exception) {
            Timber.tag("MenuError1").e(e)
        }
    }

    /**
     * Any state other than these two leaves the current list unchanged.
     */
    private fun updateUI(state: MenuState) {
        if (state is MenuState.RenderOldList) {
            showOldList(state.uiData)
        } else if (state is MenuState.RenderRemoteList) {
            showRemoteList(state.menuConfigEntity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches contentAdapter, a fragment field, so it keeps no link to the destroyed
        // RecyclerView. binding must still be valid for these calls, so _binding is set to null
        // last.
        binding.myRecyclerView.removeAllViews()
        binding.myRecyclerView.adapter = null
        contentAdapter.clear()
        _binding = null
    }
}
