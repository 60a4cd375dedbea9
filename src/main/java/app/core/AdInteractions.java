package app.core;

/**
 * Ad interaction callbacks.
 */
public interface AdInteractions {
    /** Base of the native ad interaction listeners. */
    interface Listener {
    }
}
