// Stand-in for PRDownloader's OnDownloadListener (the library is not served by the Maven registry): called when a download ends.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();
    void onError(Error error);
}
