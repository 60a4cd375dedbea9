package app.core;

/**
 * Base of the result callbacks.
 */
public interface BaseCallback {
}
