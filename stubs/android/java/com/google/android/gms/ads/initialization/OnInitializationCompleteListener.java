// Stand-in for AdMob's initialization listener (play-services-ads, not served by the Maven
// registry): told when MobileAds.initialize has finished.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete();
}
