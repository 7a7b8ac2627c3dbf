// Stand-in for PRDownloader's Error (not served): the HTTP status of a failed download (0 when the connection failed).
package com.downloader;

public class Error {
    private final int responseCode;

    public Error(int responseCode) {
        this.responseCode = responseCode;
    }

    public int getResponseCode() {
        return responseCode;
    }
}
