// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime is not served by the registry).
package androidx.databinding;

public interface DataBindingComponent {
}
