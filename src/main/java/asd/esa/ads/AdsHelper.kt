/*
 * Keeps at most one AdMob rewarded ad, loading it on demand and showing it full screen. showAd
 * uses the held ad if there is one. Otherwise it calls createAndLoadRewardedAd with retryShow,
 * which sets a flag so the load callback calls showAd again once the ad arrives. The fields
 * mRewardedAd, mIsLoading and mShowOnLoad are shared by both methods and the SDK callbacks, and
 * together they keep a second load from starting while one is pending. After a dismissal the used
 * ad is dropped and the next one is preloaded, and earning a reward resets ESApp.adsPlayCounter.
 */
package asd.esa.ads

import android.app.Activity
import asd.esa.persistent.ESApp
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class AdsHelper {

    /**
     * The loaded ad waiting to be shown. It is null when none is ready, after a failed load, and
     * after the ad is dismissed or fails to show.
     */
    private var mRewardedAd: RewardedAd? = null

    /** True while a load is in progress, so a second load is not started. */
    private var mIsLoading = false

    /** Set when a show was requested while loading; the ad is shown as soon as it arrives. */
    private var mShowOnLoad = false

    /**
     * Does nothing while an ad is held or loading. Loading is asynchronous, so no ad is ready when this
     * returns; with retryShow the ad is shown as soon as it arrives.
     */
    fun createAndLoadRewardedAd(activity: Activity, adId: String, retryShow: Boolean = false) {
        try {
            // The flag is set even when no new load starts, so a load already in flight will still
            // show its ad when it arrives.
            if (retryShow) mShowOnLoad = true
            if (mRewardedAd == null && !mIsLoading) {
                mIsLoading = true
                val adRequest = AdRequest.Builder().build()
                RewardedAd.load(activity, adId, adRequest, object : RewardedAdLoadCallback() {
                    override fun onAdLoaded(rewardedAd: RewardedAd) {
                        Timber.tag(TAG).i("Admob loaded")
                        mIsLoading = false
                        mRewardedAd = rewardedAd
                        if (mShowOnLoad) {
                            mShowOnLoad = false
                            showAd(activity, adId)
                        }
                    }

                    override fun onAdFailedToLoad(adError: LoadAdError) {
                        Timber.tag(TAG).i("Admob not load %s", adError.message)
                        mIsLoading = false
                        mShowOnLoad = false
                        mRewardedAd = null
                    }
                })
            }
        } catch (e: Exception) {
            // Clearing the flag here lets a later call start a new load after RewardedAd.load
            // throws; without it every later call would skip loading.
            mIsLoading = false
            Timber.tag(TAG).e(e)
        }
    }

    fun showAd(activity: Activity, adId: String) {
        try {
            if (mRewardedAd == null) {
                createAndLoadRewardedAd(activity, adId, true)
            }
            // The callback is attached before show so that a dismissal or a show failure clears
            // the held ad. When the ad is still null because a load was just started, the ?.
            // assignment is skipped.
            mRewardedAd?.fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    Timber.tag(TAG).i("Ad was dismissed.")
                    mRewardedAd = null
                    // Preloads the next ad without retryShow, so it is only held until the next
                    // showAd call.
                    createAndLoadRewardedAd(activity, adId)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    mRewardedAd = null
                    Timber.tag(TAG).i("Ad failed to show.")
                }

                override fun onAdShowedFullScreenContent() {
                    Timber.tag(TAG).i("Ad showed fullscreen content.")
                }
            }
            if (mRewardedAd != null) {
                mRewardedAd?.let {
                    it.show(activity) {
                        Timber.tag(TAG).i("User earned the reward.")
                        ESApp.adsPlayCounter = AD_DEFAULT_VALUE
                    }
                }
            } else {
                Timber.i("The rewarded ad wasn't loaded yet.")
                Timber.tag(TAG).i("The rewarded ad wasn't ready yet.")
            }
        } catch (e: Exception) {
            Timber.tag(TAG).e(e)
        }
    }

    companion object {
        private const val TAG = "AdsHelper"
        private const val AD_VOLUME = 0.5f
        private const val AD_DEFAULT_VALUE = 0
    }
}
