/*
 * Gathers seven injected data sources and registers each with the inherited disposables so they
 * are released together. The only query, refreshDashboard, reads through notificationSource's user
 * repository; the other six sources are only exposed as public fields.
 */
package app.tour.presenter;

import app.data2.CouponInjector;
import app.data2.HomeRepository;
import app.data2.MenuRepository;
import app.data2.OrderCheckout;
import app.data2.PaymentInjector;
import app.data2.ProfileInjector;
import app.data2.ProfileRepository;

import io.reactivex.Single;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class DashboardPresenter extends BaseViewModel {

    /**
     * Field names do not follow their types (orderSource is a CouponInjector, reviewSource a
     * HomeRepository); the constructor assigns each parameter to the field of the same name.
     */
    public CouponInjector orderSource;
    public OrderCheckout notificationSource;
    public ProfileInjector pointSource;
    public PaymentInjector qrSource;
    public HomeRepository reviewSource;
    public MenuRepository shopSource;
    public ProfileRepository profileSource;

    @Inject
    public DashboardPresenter(CouponInjector orderSource, OrderCheckout notificationSource, ProfileInjector pointSource, PaymentInjector qrSource, HomeRepository reviewSource, MenuRepository shopSource, ProfileRepository profileSource) {
        this.orderSource = orderSource;
        this.notificationSource = notificationSource;
        this.pointSource = pointSource;
        this.qrSource = qrSource;
        this.reviewSource = reviewSource;
        this.shopSource = shopSource;
        this.profileSource = profileSource;
        this.disposables.add(orderSource);
        this.disposables.add(this.notificationSource);
        this.disposables.add(this.pointSource);
        this.disposables.add(this.qrSource);
        this.disposables.add(this.reviewSource);
        this.disposables.add(this.shopSource);
        this.disposables.add(this.profileSource);
    }

    /**
     * Whether the how-to manual has not been shown yet (the flag is reset when the manual screen
     * opens). It goes only through notificationSource, even though six other sources are held.
     */
    public final Single<Boolean> refreshDashboard() {
        // The repository's Single is returned as is, so subscribing and choosing threads are left
        // to the caller.
        return this.notificationSource.userRepo.isBluetoothOn();
    }
}
