package app.base;

import androidx.databinding.BaseObservable;

import event.MessageBus;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the view models bound into the layouts. Each has its own event bus for the events of
 * its screen, and holds the repositories and subscriptions that end with it.
 */
public abstract class BaseViewModel extends BaseObservable implements Disposable {
    /**
     * Events of this view model (button actions, screen changes...), heard by its screen.
     */
    public final MessageBus eventBus = new MessageBus();
    /**
     * Repositories and subscriptions disposed together with this view model.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Disposes the repositories and subscriptions this view model holds.
     */
    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    /**
     * Whether {@link #dispose()} has run.
     */
    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
