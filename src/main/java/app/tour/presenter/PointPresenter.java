/*
 * Holds a profile injector for points and a payment injector for QR codes, registering both with
 * the inherited disposables; it adds no methods of its own.
 */
package app.tour.presenter;

import app.data2.PaymentInjector;
import app.data2.ProfileInjector;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class PointPresenter extends BaseViewModel {

    public ProfileInjector pointSource;
    public PaymentInjector qrSource;

    @Inject
    public PointPresenter(ProfileInjector pointSource, PaymentInjector qrSource) {
        this.pointSource = pointSource;
        this.qrSource = qrSource;
        this.disposables.add(pointSource);
        this.disposables.add(this.qrSource);
    }
}
