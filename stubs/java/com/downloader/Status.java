// Stand-in for PRDownloader's Status (not served).
package com.downloader;

/**
 * The library also has COMPLETED, CANCELLED and FAILED.
 */
public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    UNKNOWN
}
