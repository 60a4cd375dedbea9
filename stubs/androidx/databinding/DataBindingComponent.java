/*
 * Stand-in for the androidx.databinding runtime (not served by the registry): the component that
 * generated bindings pass through. This app declares no binding adapters of its own.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
