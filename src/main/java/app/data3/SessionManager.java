/*
 * Exposes a synchronous ResultType and can be disposed.
 */
package app.data3;

import app.config.ResultType;

import io.reactivex.disposables.Disposable;

public interface SessionManager extends Disposable {
    ResultType getResult();
}
