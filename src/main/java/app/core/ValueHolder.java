/*
 * Generic contract for any object that exposes a single value of type T.
 */
package app.core;

public interface ValueHolder<T> {
    T getValue();
}
