// Stand-in for PRDownloader's OnStartOrResumeListener (the library is not served by the Maven registry): called on the main thread when a download starts.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
