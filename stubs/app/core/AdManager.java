/*
 * Stand-in for the ad SDK's manager (the SDK is not served): it loads and shows no ads. Banner
 * containers stay empty, and a finish callback runs at once, so the code after an ad goes on.
 */
package app.core;

import android.app.Activity;
import android.view.ViewGroup;

public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity) {
    }

    public void register(Activity activity) {
    }

    public void loadBanner(Activity activity, ViewGroup container) {
    }

    public void showBanner(Activity activity, ViewGroup container) {
    }

    public void loadInterstitial(Activity activity) {
    }

    public void showInterstitial(Activity activity) {
    }

    public void loadPosition(Activity activity, AdPosition position) {
    }

    public void showAd(Activity activity, OnAdFinishListener listener) {
        listener.onAdFinished();
    }

    public interface OnAdFinishListener {
        void onAdFinished();
    }
}
