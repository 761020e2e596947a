// Stand-in for Play In-App Updates' AppUpdateManagerFactory (Google Play can't run here): makes the
// stand-in AppUpdateManager, which always answers that no update is available.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
