// Stand-in for AdMob's MobileAds (play-services-ads, not served by the Maven registry). There is no
// ad server here: initialization completes at once (on the main thread) and no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static volatile boolean appMuted;

    private MobileAds() {}

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    public static void setAppMuted(boolean muted) {
        appMuted = muted;
    }
}
