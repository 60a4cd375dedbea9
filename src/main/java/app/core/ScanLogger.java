/*
 * Sends scanner debug and error lines to the Android log under one tag.
 */
package app.core;

import android.util.Log;

/** Log output of the scanner. */
public final class ScanLogger {
    private static final String TAG = "CameraScanner";

    private ScanLogger() {
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void error(Throwable t) {
        // A null message becomes the text null.
        Log.e(TAG, String.valueOf(t.getMessage()), t);
    }
}
