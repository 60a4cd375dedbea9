/*
 * Exposes the class an implementation reports as its source, as a Class object.
 */
package app.core;

public interface ClassSource {
    Class<?> getSourceClass();
}
