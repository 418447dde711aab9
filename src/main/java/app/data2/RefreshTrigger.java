/*
 * Keeps an injected goods repository and adds it to the inherited composite, so disposing this
 * holder also disposes the repository.
 */
package app.data2;

import app.data3.GoodsRepository2;

import javax.inject.Inject;

public final class RefreshTrigger extends DisposableHolder {
    public GoodsRepository2 sessionStore;

    @Inject
    public RefreshTrigger(GoodsRepository2 sessionStore) {
        this.sessionStore = sessionStore;

        disposables.add(sessionStore);
    }
}
