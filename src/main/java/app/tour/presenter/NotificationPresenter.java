/*
 * Wraps one injected order checkout as its notification source, kept in a public field and
 * released with this view model.
 */
package app.tour.presenter;

import app.data2.OrderCheckout;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class NotificationPresenter extends BaseViewModel {

    public OrderCheckout notificationSource;

    @Inject
    public NotificationPresenter(OrderCheckout source) {
        this.notificationSource = source;
        // Registers the source with the inherited disposables.
        this.disposables.add(source);
    }
}
