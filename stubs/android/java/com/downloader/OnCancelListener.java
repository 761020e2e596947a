// Stand-in for PRDownloader's OnCancelListener (the library is not served by the Maven registry): called on the main thread when a download is cancelled.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
