/*
 * Abstract holder of per-component state, created from an owner that is both a LifecycleOwner and
 * a ViewModelStoreOwner. create passes the owner and its ViewModelStore to ComponentStateImpl.
 * Subclasses must implement the deprecated dump(prefix, writer).
 */
package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import java.io.PrintWriter;

public abstract class ComponentStateHolder {
    /** Creates an instance of this holder. */
    public static <T extends LifecycleOwner & ViewModelStoreOwner> ComponentStateHolder create(T owner) {
        // The store is read once, at creation time, and handed to the implementation.
        ViewModelStore storeOwner = owner.getViewModelStore();
        return new ComponentStateImpl(owner, storeOwner);
    }

    @Deprecated
    public abstract void dump(String prefix, PrintWriter writer);
}
