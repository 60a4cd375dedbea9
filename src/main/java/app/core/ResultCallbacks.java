/*
 * Extends BaseCallback with a nested callback that delivers one boolean result.
 */
package app.core;

public interface ResultCallbacks extends BaseCallback {
    interface BoolCallback {
        void onResult(boolean value);
    }
}
