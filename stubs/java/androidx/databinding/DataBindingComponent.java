// Stand-in for androidx.databinding.DataBindingComponent, the interface the data-binding compiler
// generates for an app. This app declares no instance binding adapters, so it has no members.
package androidx.databinding;

/**
 * Holds the binding adapters that need an instance. None are used here, so it is empty.
 */
public interface DataBindingComponent {
}
