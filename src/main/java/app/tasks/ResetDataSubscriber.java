/*
 * Runs one of two ImageCacheRepository tasks inside a database transaction, chosen by mode. Mode 0
 * passes the emitter into CallbackTask and reports exceptions through onError while subscribed;
 * other modes run DispatchTask and then emit Success, or InternalError as a value when the
 * transaction throws.
 */
package app.tasks;

import app.config.ResultType;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Objects;

public final class ResetDataSubscriber implements SingleOnSubscribe {
  public final int mode;
  public final ImageCacheRepository repository;

  public ResetDataSubscriber(ImageCacheRepository repository,  int mode) {
    this.mode = mode;
    this.repository = repository;
  }

  @Override // io.reactivex.SingleOnSubscribe
  public void subscribe(SingleEmitter observer) {
    switch (mode) {
      case 0:
        ImageCacheRepository source1 = repository;
        Objects.requireNonNull(source1);

        try {
          // Nothing is emitted here when the transaction returns normally; CallbackTask holds the
          // emitter for the result.
          source1.database.transactionSync(new CallbackTask(source1, observer, 0));
        } catch(Exception e) {
          // 中断処理では何もしない
          if (!observer.isDisposed()) {
            observer.onError(e);
          }
        }
        break;
      default:
          ImageCacheRepository dataSource = repository;
            Objects.requireNonNull(dataSource);

          try {
              dataSource.database.transactionSync(new DispatchTask(dataSource, 0));

              observer.onSuccess(ResultType.Success);
          } catch(Exception e) {
            // Failures become an InternalError value rather than an error signal, so this branch
            // never calls onError.
            observer.onSuccess(ResultType.InternalError);
          }
        break;
    }
  }
}
