// Stand-in for AdMob's OnUserEarnedRewardListener (play-services-ads, not served by the Maven
// registry): told when the user has watched a rewarded ad through.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward();
}
