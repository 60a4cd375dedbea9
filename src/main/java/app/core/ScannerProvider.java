package app.core;

import android.content.Context;

/**
 * Provides the scanner wrapper and the host context.
 */
public interface ScannerProvider {
    /**
     * @return the scanner wrapper.
     */
    ScannerWrapper provideScanner();

    /** @return the host context. */
    Context getContext();
}
