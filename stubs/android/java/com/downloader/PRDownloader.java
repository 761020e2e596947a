// Stand-in for PRDownloader (the library is not served by the Maven registry): downloads a URL into
// a file with HttpURLConnection on a background thread and reports back on the main thread.
package com.downloader;

import android.content.Context;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PRDownloader {
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "prdownloader-stand-in");
        t.setDaemon(true);
        return t;
    });
    static final Map<Integer, DownloadRequest> RUNNING = new ConcurrentHashMap<>();
    static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private PRDownloader() {}

    public static void initialize(Context context) {
        // Nothing to set up: downloads need no shared state beyond this class.
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static void cancel(int downloadId) {
        DownloadRequest request = RUNNING.get(downloadId);
        if (request != null) request.cancel();
    }
}
