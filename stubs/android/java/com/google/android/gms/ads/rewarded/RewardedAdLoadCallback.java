// Stand-in for AdMob's RewardedAdLoadCallback (play-services-ads, not served by the Maven
// registry): told on the main thread how a RewardedAd.load ended.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAdLoadCallback {
    public void onAdLoaded(RewardedAd rewardedAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
