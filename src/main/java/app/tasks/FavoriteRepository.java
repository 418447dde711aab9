/*
 * Member lookups exposed as RxJava Singles. The password check and the member info query are
 * delegated to shared handlers that receive this repository and its database. dispose and
 * isDisposed delegate to the disposables container.
 */
package app.tasks;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.entity.OrmaDatabase;

import app.data.ItemResult;
import app.data3.MemberRepository;
import app.rx.handlers.MultiTaskHandler;

public final class FavoriteRepository implements MemberRepository {
  public CompositeDisposable disposables = new CompositeDisposable();
  public OrmaDatabase database;

  @Override public final Single<Boolean> verifyPassword(String userId, String password) {
    return Single.create(new MultiTaskHandler(this, userId, password, 4));
  }

  @Override public final Single<ItemResult> getMemberInfo(String email) {
    return Single.create(new ActionDispatcher(this, email, 5));
  }

  public FavoriteRepository(OrmaDatabase ormaDatabase) {
    this.database = ormaDatabase;
  }

  @Override public final void dispose() {
    disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return disposables.isDisposed();
  }
}
