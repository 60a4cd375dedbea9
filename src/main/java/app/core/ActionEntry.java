package app.core;

/**
 * A value that ResourceCache holds by id.
 */
public class ActionEntry {
}
