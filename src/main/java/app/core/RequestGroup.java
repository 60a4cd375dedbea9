package app.core;

/**
 * Decides which of its requests may set an image or report a status change.
 */
public interface RequestGroup {
    RequestGroup getRoot();

    boolean canSetImage(LoadRequest request);

    boolean canNotifyStatusChanged(LoadRequest request);

    boolean canNotifyCleared(LoadRequest request);

    boolean isAnyResourceSet();

    void requestSucceeded(LoadRequest request);

    void requestFailed(LoadRequest request);

    /** SUCCESS and FAILED are complete. */
    enum State {
        RUNNING(false),
        PAUSED(false),
        CLEARED(false),
        SUCCESS(true),
        FAILED(true);

        private final boolean isComplete;

        State(boolean isComplete) {
            this.isComplete = isComplete;
        }

        public boolean isComplete() {
            return isComplete;
        }
    }
}
