/*
 * Portrait screen for donations that offers a rewarded ad. onCreate inflates the view binding and
 * then runs initAllView. That step reads the saved language and the SKU list through
 * preferenceUtils, attaches the adapter to the list, starts loading a rewarded ad, and wires the
 * button to show it. Any exception during setup is only logged, and the remaining steps in
 * initAllView are skipped.
 */
package asd.esa.donate

import android.content.pm.ActivityInfo
import android.os.Bundle

import asd.esa.R
import asd.esa.activities.BaseActivity
import asd.esa.ads.AdsHelper
import asd.esa.databinding.ActivityDonationBinding

import com.bravilia.core.models.Sku
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import androidx.recyclerview.widget.LinearLayoutManager

import timber.log.Timber

class DonationActivity : BaseActivity() {

    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    private var skuList: List<Sku> = emptyList()
    /**
     * Assigned in onCreate before initAllView runs, because every later step touches it.
     */
    private lateinit var binding: ActivityDonationBinding
    /**
     * The button listener is set only after this is assigned. If setup throws earlier, no click
     * can reach an uninitialized adsHelper.
     */
    private lateinit var adsHelper: AdsHelper

    companion object {
        private const val THREE_VALUE = 3
        private const val THIRD_POSITION = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        binding = ActivityDonationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initAllView()
    }


    private fun initAllView() {
        try {
            // A null preferenceUtils, or a null stored value, falls back to an empty string.
            val lang = preferenceUtils?.getStringValue("language", "") ?: ""
            language = lang
            binding.rvSku.apply {
                layoutManager = LinearLayoutManager(this.context)
                adapter = contentAdapter
            }
            // A null preferenceUtils, or a missing list, gives an empty list instead of null.
            skuList = preferenceUtils?.getSkuList("sku.list.pref") ?: emptyList()

            adsHelper = AdsHelper().apply {
                createAndLoadRewardedAd(this@DonationActivity, getString(R.string.es_ads_bonificated_id))
            }


            binding.btnAds.setOnClickListener { loadInfo() }
        } catch (e: Exception) {
            // Logging under this tag is the only trace of a failed setup; the screen still shows,
            // possibly without a loaded ad or a click handler.
            Timber.tag("onSkuLoaded").e(e.toString())
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including returns from other screens, so the slide animation is
        // applied each time the activity comes to the front.
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    /**
     * Uses the same ad unit id that initAllView loaded, so the ad shown is the one prepared for
     * this screen.
     */
    private fun loadInfo() = adsHelper.showAd(this, getString(R.string.es_ads_bonificated_id))

    private fun buyProduct(sku: String) {}


    override fun onDestroy() {
        super.onDestroy()
    }
}
