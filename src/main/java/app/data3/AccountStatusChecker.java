/*
 * Declares a disposable source of account data and a verified flag, each delivered once through an
 * RxJava Single.
 */
package app.data3;

import app.data.DataResult;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface AccountStatusChecker extends Disposable {
    Single<DataResult> getAccountInfo();
    Single<Boolean> isVerified();
}
