/*
 * Resolves capabilities by typed key; each capability is itself a provider.
 */
package app.core;

public interface TypedProvider {

    <E extends Capability> E resolve(Key<E> key);

    interface Key<E extends Capability> {}

    interface Capability extends TypedProvider {}
}
