/*
 * Holds an injected login trigger as its coupon source and registers it with the inherited
 * disposables, so it is released with the view model.
 */
package app.tour.presenter;

import app.data2.LoginTrigger;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class CouponPresenter extends BaseViewModel {

    public boolean pending;
    public LoginTrigger couponSource;

    @Inject
    public CouponPresenter(LoginTrigger couponSource) {
        this.couponSource = couponSource;
        this.disposables.add(couponSource);
    }
}
