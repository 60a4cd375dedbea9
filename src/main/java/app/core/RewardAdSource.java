package app.core;

/**
 * Source of reward video ads.
 */
public interface RewardAdSource {
    /** Presents the reward video that RewardAdController shows. */
    interface Presenter {
    }
}
