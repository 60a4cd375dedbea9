package app.core;

/**
 * The pages that ResourceCache.PageListener serves.
 */
public class PageModel {
    /** One page. */
    public static class Item {
    }
}
