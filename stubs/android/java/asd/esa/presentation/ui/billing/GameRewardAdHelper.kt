// Stand-in for the AdMob rewarded interstitial ad helper (no ads are served here): the debug
// button only shows a toast saying that no rewarded ad is available.
package asd.esa.presentation.ui.billing

import android.content.Context
import android.widget.Toast
import asd.esa.R

object GameRewardAdHelper {
    fun showDebugRewardedInterstitialAdOrToast(context: Context) {
        Toast.makeText(context, R.string.billing_rewarded_ad_unavailable, Toast.LENGTH_SHORT).show()
    }
}
