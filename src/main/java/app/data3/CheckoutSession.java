/*
 * Describes a checkout session that mixes asynchronous Single calls with plain synchronous
 * members. The Single calls cover currency, reservation status, coupon code, order confirmation,
 * submission and discounts. The synchronous getters and setters hold cart state such as checkout
 * time, payment method and a registration failure count, and the session is Disposable.
 */
package app.data3;

import app.config.PageType;
import app.config.ResultType;
import app.model.CardInfo;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface CheckoutSession extends Disposable {
    Single<String> getCurrency();
    Single<Boolean> isReserved();
    Single<String> getCouponCode();
    Single<ResultType> confirmOrder(String tapDeviceOnOff);
    Single<ResultType> submitCheckout();
    CardInfo.CardSnapshot getSelectedPlan();
    /**
     * Takes a PageType argument under the parameter name inputAmount and emits the resulting card
     * snapshot.
     */
    Single<CardInfo.CardSnapshot> applyDiscount(PageType inputAmount);
    long getCheckoutTime();
    void clearCart();
    boolean isSoldOut();
    boolean isPayByCreditCard();
    /**
     * Paired with setRegistrationFailureTimes; the interface itself neither bounds nor resets the
     * count.
     */
    int getRegistrationFailureTimes();
    void setRegistrationFailureTimes(int times);
    /**
     * Sets the value that getCheckoutTime returns; the long argument is named channel.
     */
    void setCheckoutTime(long channel);
    void setPayByCreditCard(boolean payByCreditCard);
}
