/*
 * Listener for a native ad's show, dismiss and click events.
 */
package app.core;

import android.view.View;

public interface NativeAdInteraction extends AdInteractions.Listener {
    void onAdShow();

    void onAdDismiss();

    void onAdClick(View view, String s, int index);

}
