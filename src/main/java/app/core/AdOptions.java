package app.core;

/**
 * Options of one ad that AdAttacher attaches.
 */
public class AdOptions {
}
