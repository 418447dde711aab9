/*
 * Keeps the permission checker, resource loader and goods repository that ResultConsumer uses for
 * the checkout flow. Only the checker and the repository join the inherited composite.
 */
package app.data2;

import app.data3.GoodsRepository2;
import app.data3.PermissionChecker;

import javax.inject.Inject;

public final class OrderCheckout extends DisposableHolder {
    public PermissionChecker userRepo;
    public ResourceLoader orderStore;
    public GoodsRepository2 sessionStore;

    @Inject
    public OrderCheckout(PermissionChecker userRepo, ResourceLoader orderStore, GoodsRepository2 sessionStore) {
        this.userRepo = userRepo;
        this.orderStore = orderStore;
        this.sessionStore = sessionStore;

        disposables.add(userRepo);
        disposables.add(sessionStore);
    }
}
