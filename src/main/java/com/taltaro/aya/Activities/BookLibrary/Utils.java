package com.taltaro.aya.Activities.BookLibrary;

import java.util.Locale;

/**
 * Text helpers of the book download screen.
 */
public class Utils {

    /** The bytes received of the total, in megabytes, e.g. "1.50 MB / 4.00 MB". */
    public static String getProgressDisplayLine(long currentBytes, long totalBytes) {
        return toMb(currentBytes) + " / " + toMb(totalBytes);
    }

    private static String toMb(long bytes) {
        // Binary megabytes: 1572864 bytes gives "1.50 MB". Locale.US keeps the dot as the decimal
        // separator in any app language.
        return String.format(Locale.US, "%.2f MB", bytes / (1024.0 * 1024.0));
    }
}
