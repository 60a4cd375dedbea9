package app.core;

/**
 * A listener that keeps a reference to its host; ResourceCache releases it with setHost(null).
 */
public interface HostedListener {
    void setHost(Object host);
}
