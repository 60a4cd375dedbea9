package app.core;

/**
 * One image load that a RequestGroup coordinates.
 */
public interface LoadRequest {
    void begin();

    void clear();

    void pause();

    boolean isRunning();

    boolean isComplete();

    boolean isCleared();

    boolean isAnyResourceSet();

    boolean isEquivalentTo(LoadRequest other);
}
