/*
 * Holds one goods repository, injected through the constructor and also marked for field
 * injection, and registers it with the inherited disposables collection.
 */
package app.data2;

import app.data3.GoodsRepository2;

import javax.inject.Inject;

public final class UserRepository extends DisposableHolder {
    @Inject
    public GoodsRepository2 dependency;

    @Inject
    public UserRepository(GoodsRepository2 goodsRepository2) {
        this.dependency = goodsRepository2;
        this.disposables.add(goodsRepository2);
    }
}
