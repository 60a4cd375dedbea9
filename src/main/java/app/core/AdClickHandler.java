package app.core;

/**
 * Handles clicks on a shown ad.
 */
public interface AdClickHandler {
    /** Told about clicks on a full-screen video ad. */
    interface Listener {
    }
}
