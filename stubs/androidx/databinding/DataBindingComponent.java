/*
 * Stand-in for the androidx data binding runtime's DataBindingComponent (the runtime is not served
 * here). The app's bindings use no binding adapters held by a component, so it declares nothing;
 * it only carries the type that the generated code passes along.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
