// Stand-in for PRDownloader's DownloadRequest (see PRDownloader): start() downloads into
// dirPath/fileName (through a ".temp" file, renamed when complete) and returns the download id.
package com.downloader;

import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Each start takes a fresh id from a shared counter, whereas PRDownloader derives the id from the
 * URL, folder and file name, so the same download keeps the same id. This stub never resumes
 * either: every start rewrites the .temp file from byte zero, and an exception or a cancel deletes
 * it.
 */
public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private volatile boolean cancelled;
    private int downloadId;

    DownloadRequest(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        onStartOrResumeListener = listener;
        return this;
    }

    /** Kept for callers; this stand-in never pauses, so the listener is never called. */
    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        onProgressListener = listener;
        return this;
    }

    public int start(OnDownloadListener listener) {
        downloadId = PRDownloader.NEXT_ID.getAndIncrement();
        PRDownloader.RUNNING.put(downloadId, this);
        if (onStartOrResumeListener != null) main.post(onStartOrResumeListener::onStartOrResume);
        PRDownloader.EXECUTOR.execute(() -> run(listener));
        return downloadId;
    }

    void cancel() {
        cancelled = true;
    }

    private void run(OnDownloadListener listener) {
        File target = new File(dirPath, fileName);
        File temp = new File(dirPath, fileName + ".temp");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000);
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(listener, new Error(true, "HTTP " + code + " for " + url));
                return;
            }
            long total = connection.getContentLengthLong();
            long done = 0;
            new File(dirPath).mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[16 * 1024];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) break;
                    out.write(buffer, 0, read);
                    done += read;
                    Progress progress = new Progress(done, total);
                    OnProgressListener progressListener = onProgressListener;
                    if (progressListener != null) main.post(() -> progressListener.onProgress(progress));
                }
            }
            if (cancelled) {
                temp.delete();
                PRDownloader.RUNNING.remove(downloadId);
                if (onCancelListener != null) main.post(onCancelListener::onCancel);
                return;
            }
            if (target.exists()) target.delete();
            if (!temp.renameTo(target)) {
                fail(listener, new Error(false, "could not write " + target));
                return;
            }
            PRDownloader.RUNNING.remove(downloadId);
            main.post(listener::onDownloadComplete);
        } catch (Exception e) {
            temp.delete();
            fail(listener, new Error(false, e.toString()));
        } finally {
            if (connection != null) connection.disconnect();
        }
    }

    private void fail(OnDownloadListener listener, Error error) {
        PRDownloader.RUNNING.remove(downloadId);
        main.post(() -> listener.onError(error));
    }
}
