package app.core;

/**
 * Base of the file picker's list items.
 */
public class BaseItem {
}
