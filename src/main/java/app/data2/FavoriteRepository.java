/*
 * Holds the notification service and goods repository used for favorites, and registers both with
 * the inherited disposables collection at construction.
 */
package app.data2;

import app.data3.GoodsRepository2;
import app.data3.NotificationService;

import javax.inject.Inject;

public final class FavoriteRepository extends DisposableHolder {
    public GoodsRepository2 dep;
    public NotificationService repo;

    @Inject
    public FavoriteRepository(NotificationService notificationService, GoodsRepository2 goodsRepository2) {
        this.repo = notificationService;
        this.dep = goodsRepository2;
        this.disposables.add(notificationService);
        this.disposables.add(goodsRepository2);
    }
}
