package app.core;

/**
 * The kind of media ImageLoader2 previews.
 */
public enum MediaType {
    IMAGE
}
