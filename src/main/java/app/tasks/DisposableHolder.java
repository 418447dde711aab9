/*
 * Implements SyncTarget's disposal by delegating to one CompositeDisposable, so disposing it also
 * disposes everything added to that composite.
 */
package app.tasks;

import io.reactivex.disposables.CompositeDisposable;

import app.data3.SyncTarget;

public final class DisposableHolder implements SyncTarget {

    public DisposableHolder() {
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }

    public CompositeDisposable disposables = new CompositeDisposable();
}
