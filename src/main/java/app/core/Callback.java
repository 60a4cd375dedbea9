package app.core;

/**
 * Minimal no-arg callback.
 */
public interface Callback {
    /**
     * Takes no arguments and returns nothing; any state comes from the implementer.
     */
    void call();
}
