/*
 * Empty generic marker interface parameterized by a resource type.
 */
package app.core;

public interface ResourceHolder<R> {
}
