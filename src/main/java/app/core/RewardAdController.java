/*
 * Callers register a RewardVideoListener and a download ProgressListener, then show the ad for an
 * Activity, passing a presenter and a label for where the request came from.
 */
package app.core;

import android.app.Activity;
import android.os.Bundle;

/**
 * 激励视频广告控制器契约。抽象出展示激励视频和注册监听的能力。
 */
public interface RewardAdController {
    interface RewardVideoListener {
        /**
         * Marked deprecated; onRewardResult carries the outcome with a Bundle of extras instead of
         * separate reward name and error fields.
         */
        @Deprecated
        void onRewardVerify(boolean isVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage);
        void onRewardResult(boolean success, int rewardAmount, Bundle extra);
        void onVideoStart();
        void onVideoPlay();
        void onVideoComplete();
        void onSkippedVideo();
        void onAdShow();
        void onAdClose();
    }

    void setRewardAdInteractionListener(RewardVideoListener listener);

    void showRewardVideoAd(Activity activity, RewardAdSource.Presenter presenter, String from);

    void setDownloadListener(ProgressListener listener);
}
