/*
 * Donation screen variant that shows a rewarded ad on request, but only while a network is
 * connected. It applies the locale from LocaleHelper when the base context is attached. Product
 * and subscription ids live in companion constants and are gathered into lists. isItemSubscription
 * checks a billing period code against the accepted period codes. onCreate inflates the binding
 * before initAllView, which loads the ad, attaches the adapter and wires the button. The class and
 * checkConnectivity are open, so subclasses can replace the network check.
 */
package asd.esa.donate

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import asd.esa.R
import asd.esa.ads.AdsHelper
import asd.esa.auxiliar.helper.LocaleHelper
import asd.esa.databinding.ActivityDonationBinding

import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

import androidx.recyclerview.widget.LinearLayoutManager

open class DonationIAPActivity : AppCompatActivity() {

    private val contentAdapter = GroupAdapter<GroupieViewHolder>()
    /**
     * One-time product ids from the companion; SUBS_SUPPORT is kept apart in subsList.
     */
    private val skuList = listOf(FREE_APPLE_NO_ADS, MATERIAL_ES7, IMPROVE_SERVER, GENERAL_SUPPORT, EXTERNAL_PROJECT)
    private val subsList = listOf(SUBS_SUPPORT)
    /**
     * Period codes in ISO 8601 duration form that count as subscriptions: one week, one, three or
     * six months, one year.
     */
    private val subsType = listOf(P1M, P1W, P1Y, P3M, P6M)
    private lateinit var binding: ActivityDonationBinding
    private lateinit var adsHelper: AdsHelper

    /**
     * Public and mutable; starts empty until something outside this class assigns it.
     */
    var currency: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDonationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initAllView()
        initBilling()
    }

    private fun initBilling() {
        val inAppList = listOf("lifetime")
    }

    /**
     * Needs an exact match: "P1M" gives true, "P2M" or "p1m" give false, and null or "" give false
     * without a lookup.
     */
    private fun isItemSubscription(subscriptionPeriod: String?): Boolean {
        return if (!subscriptionPeriod.isNullOrEmpty()) {
            subsType.contains(subscriptionPeriod)
        } else {
            false
        }
    }

    private fun initAllView() {
        /*** Ads Helper */
        adsHelper = AdsHelper().apply {
            createAndLoadRewardedAd(this@DonationIAPActivity, getString(R.string.es_ads_bonificated_id))
        }

        // The adapter is attached with no items; rows appear only when groups are added to
        // contentAdapter.
        binding.rvSku.apply {
            layoutManager = LinearLayoutManager(this.context)
            adapter = contentAdapter
        }

        // Set after adsHelper is assigned above, so a click always finds it initialized.
        binding.btnAds.setOnClickListener { loadInfo() }
    }

    /**
     * With no connection the click does nothing, and no message is shown.
     */
    private fun loadInfo() {
        if (checkConnectivity()) {
            adsHelper.showAd(this, getString(R.string.es_ads_bonificated_id))
        }
    }

    /**
     * Runs before onCreate, so the wrapped context's locale is already in place when the layout is
     * inflated and getString resolves the ad id.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * activeNetworkInfo is null when there is no default network, which gives false; otherwise the
     * network must be both connected and available.
     */
    open fun checkConnectivity(): Boolean {
        val connectivity = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivity.activeNetworkInfo?.let { it.isConnected && it.isAvailable }
            ?: false
    }

    private fun buyProduct(sku: String) {}

    companion object {
        /*** SKUS */
        /** Apple free software (no tiene ads) */
        const val FREE_APPLE_NO_ADS = "apple_software_free"

        /** Material ES7 */
        const val MATERIAL_ES7 = "es7_test"

        /** Improve server */
        const val IMPROVE_SERVER = "improve_server"

        /**
         * Product id included in skuList.
         */
        const val GENERAL_SUPPORT = "general_support"

        /** Soporte a un proyecto ajeno */
        const val EXTERNAL_PROJECT = "project_payments"

        /*** SUBSCRIPTIONS */
        /** Apoya la existencia de la aplicación */
        private const val SUBS_SUPPORT = "general_help_monthly"

        /**
         * Tipo de soscripción.
         * P1M -> pay each month.
         */
        private const val P1M = "P1M"

        /**
         * Tipo de soscripción.
         * P1W -> pay each week.
         */
        private const val P1W = "P1W"

        /**
         * Tipo de soscripción.
         * P1Y -> pay each year.
         */
        private const val P1Y = "P1Y"

        /**
         * Tipo de soscripción.
         * P3M -> pay each 3 months.
         */
        private const val P3M = "P3M"

        /**
         * Tipo de soscripción.
         * P6M -> pay each 6 months.
         */
        private const val P6M = "P6M"

        /**
         * SUBSCRIPTION -> is a subscription.
         */
        const val SUBSCRIPTION_LABEL = "subscription"
    }
}
