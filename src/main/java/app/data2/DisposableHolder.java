/*
 * Base for the injected holders: one CompositeDisposable gathers whatever subclasses register, and
 * dispose and isDisposed delegate to it.
 */
package app.data2;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DisposableHolder implements Disposable {
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public final void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
