/*
 * Exposes the Orma database to menu code. getAppConfig hands its work to DispatchHandler kind 1,
 * which receives this repository, and dispose clears the shared composite of subscriptions.
 */
package app.tasks;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;

import jp.pritedor.tour.data.entity.OrmaDatabase;

import app.data.ItemBundle;
import app.data3.MenuRepository;

public final class DatabaseRepository implements MenuRepository {
  public OrmaDatabase database;

  public CompositeDisposable disposables;

  public DatabaseRepository(OrmaDatabase database) {
    this.disposables = new CompositeDisposable();
    this.database = database;
  }

  @Override
  public final Single<ItemBundle> getAppConfig() {
    // Runs only when subscribed, and again for each subscriber.
    return Single.create(new DispatchHandler(this, 1));
  }

  @Override
  public final void dispose() {
    this.disposables.dispose();
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }
}
