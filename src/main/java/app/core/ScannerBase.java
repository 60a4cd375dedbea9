package app.core;

import android.content.Intent;

import com.google.zxing.Result;

/**
 * Base of the QR scanners: the result key, the result callback and the controls a scanner offers.
 */
public abstract class ScannerBase {

    /** Extra of the result Intent that holds the decoded text. */
    public static final String SCAN_RESULT = "SCAN_RESULT";

    /** Zooms in on small QR codes (see CameraScanner#zoomInIfSmall). */
    public boolean autoZoomEnabled = true;
    /** Pinch zoom on the preview. */
    public boolean touchZoomEnabled = true;

    /** @return the decoded text of a scanner's result Intent, or null when it holds none. */
    public static String getScanResult(Intent data) {
        return data != null ? data.getStringExtra(SCAN_RESULT) : null;
    }

    public boolean isAutoZoomEnabled() {
        return autoZoomEnabled;
    }

    public boolean isTouchZoomEnabled() {
        return touchZoomEnabled;
    }

    public abstract void start();

    public abstract void release();

    public abstract boolean isTorchOn();

    public abstract void enableTorch(boolean enable);

    public abstract ScannerBase setResultCallback(ResultCallback cb);

    /** Receives what the scanner decodes. */
    public interface ResultCallback {
        /**
         * @return true to keep scanning, false to end the scan with this result
         */
        boolean onScanResultCallback(Result result);

        /** A frame held no code. */
        default void onScanResultFailure() {
        }
    }
}
