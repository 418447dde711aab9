/*
 * Declares no methods of its own, so implementers need only Disposable's dispose and isDisposed.
 */
package app.data3;

import io.reactivex.disposables.Disposable;

public interface SyncTarget extends Disposable {
}
