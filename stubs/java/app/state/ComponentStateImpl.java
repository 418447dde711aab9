package app.state;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;

import java.io.PrintWriter;

/**
 * Stand-in for the implementation behind ComponentStateHolder, which androidx.loader keeps
 * package-private (LoaderManagerImpl): the state bound to one owner and its view model store.
 */
public final class ComponentStateImpl extends ComponentStateHolder {

    /** The owner whose lifecycle the state follows. */
    public final LifecycleOwner owner;

    /** The store the state is kept in across configuration changes. */
    public final ViewModelStore store;

    /** Binds the state to an owner and its store. */
    public ComponentStateImpl(LifecycleOwner owner, ViewModelStore store) {
        this.owner = owner;
        this.store = store;
    }

    /** Writes the owner this state is bound to. */
    @Deprecated
    @Override
    public void dump(String prefix, PrintWriter writer) {
        writer.print(prefix);
        writer.print("owner=");
        writer.println(owner);
    }
}
