// Stand-in for Play In-App Updates' InstallStateUpdatedListener (see AppUpdateManager).
package com.google.android.play.core.install;

public interface InstallStateUpdatedListener {
    void onStateUpdate(InstallState state);
}
