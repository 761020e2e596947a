// Stand-in for PRDownloader's OnPauseListener (the library is not served by the Maven registry): called on the main thread when a download pauses.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
