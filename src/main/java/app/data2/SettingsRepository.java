/*
 * Holds the order service and goods repository for settings work, registering both with the
 * inherited disposables collection.
 */
package app.data2;

import app.data3.GoodsRepository2;
import app.data3.OrderService;

import javax.inject.Inject;

public final class SettingsRepository extends DisposableHolder {
    public OrderService localStore;
    public GoodsRepository2 remoteStore;

    @Inject
    public SettingsRepository(OrderService orderService, GoodsRepository2 goodsRepository2) {
        this.localStore = orderService;
        this.remoteStore = goodsRepository2;
        this.disposables.add(orderService);
        this.disposables.add(goodsRepository2);
    }
}
