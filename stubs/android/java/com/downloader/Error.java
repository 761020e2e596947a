// Stand-in for PRDownloader's Error (the library is not served by the Maven registry): why a
// download failed, a server answer (HTTP status) or a connection/file problem.
package com.downloader;

public class Error {
    private final boolean serverError;
    private final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    @Override
    public String toString() {
        return (serverError ? "Server error: " : "Connection error: ") + message;
    }
}
