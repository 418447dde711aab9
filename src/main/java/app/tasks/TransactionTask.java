/*
 * Runs one of four AppInfoUpdateTask jobs inside a synchronous database transaction of an
 * ImageCacheRepository, passing on the stored id and the emitter. mode 0, 1 and 2 are forwarded as
 * they are and any other mode becomes 3, so every value outside 0 to 2 runs the same job.
 * Exceptions thrown by the transaction reach the emitter only while it is not disposed.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Objects;

public final class TransactionTask implements SingleOnSubscribe {
  public final int mode;

  public final ImageCacheRepository owner;
  public final long id;

  @Override public final void subscribe(SingleEmitter sub) {
    ImageCacheRepository repository;
    long dateTime;
    SingleEmitter subscriber;
    switch (mode) {
      case 0:
        repository = owner;
        dateTime = id;
        subscriber = sub;
        Objects.requireNonNull(repository);
        try {
          // No onSuccess call is made in this class; only AppInfoUpdateTask, which gets the
          // emitter, can complete the Single.
          repository.database.transactionSync(new AppInfoUpdateTask(repository, dateTime, subscriber, 0));
        }catch (Exception e){
          if(!subscriber.isDisposed()) {
            subscriber.onError(e);
          }
        }
        break;
      case 1:
        repository = owner;
        dateTime = id;
        subscriber = sub;
        Objects.requireNonNull(repository);
        try {
          repository.database.transactionSync(new AppInfoUpdateTask(repository, dateTime, subscriber, 1));
        }catch (Exception e){
          if(!subscriber.isDisposed()) {
            subscriber.onError(e);
          }
        }
        break;
      case 2:
        repository = owner;
        dateTime = id;
        subscriber = sub;
        Objects.requireNonNull(repository);
        try {
          repository.database.transactionSync(new AppInfoUpdateTask(repository, dateTime, subscriber, 2));
        }catch (Exception e){
          if(!subscriber.isDisposed()) {
            subscriber.onError(e);
          }
        }
        break;
      default:
        repository = owner;
        dateTime = id;
        subscriber = sub;
        Objects.requireNonNull(repository);
        try {
          repository.database.transactionSync(new AppInfoUpdateTask(repository, dateTime, subscriber, 3));
        }catch (Exception e){
          if(!subscriber.isDisposed()) {
            subscriber.onError(e);
          }
        }
    }
  }

  /**
   * The constructor takes mode last, after the id, so callers must keep that order.
   */
  public TransactionTask(ImageCacheRepository owner, long orderNumberTicket, int mode) {
    this.owner = owner;
    this.mode = mode;
    this.id = orderNumberTicket;
  }
}
