package app.core;

/**
 * The wall clock, in milliseconds.
 */
public final class TimeSource {
    public static long now() {
        return System.currentTimeMillis();
    }
}
