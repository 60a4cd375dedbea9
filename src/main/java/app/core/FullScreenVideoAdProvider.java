/*
 * Contract for a full-screen video ad that reports show, click, skip, completion and close events,
 * as well as download progress.
 */
package app.core;

import android.app.Activity;

public interface FullScreenVideoAdProvider {

    /**
     * Receives download progress through the given listener.
     */
    void setDownloadListener(ProgressListener progressListener);
    interface FullScreenVideoAdListener {
        void onAdShow();
        void onAdClick();
        void onSkippedVideo();
        void onVideoComplete();
        void onAdClose();
    }

    //设置全屏视频广告要点广告交互的监听
    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdListener listener);

    //展示全屏视频广告
    void showFullScreenVideoAd(Activity activity, AdClickHandler.Listener clickListener, String deepLink);
}
