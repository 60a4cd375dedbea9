package app.core;

/** Single-arg boolean callback. */
public interface BoolConsumer {
    /**
     * Gets one primitive boolean, so callers can't pass null.
     */
    void invoke(boolean value);
}
