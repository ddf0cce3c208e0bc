// Stand-in for the androidx data-binding runtime (databinding-runtime, not served by the registry):
// the component type the bindings pass around; the app declares no instance adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
