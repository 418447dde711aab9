/*
 * Declares disposable order operations: payment methods, the cart, and sending an email
 * verification, each as a Single.
 */
package app.data3;

import app.config.ResultType;
import app.data.ListStatus;
import app.data.StatusMessage;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public interface OrderService extends Disposable {
    Single<StatusMessage> getPaymentMethods();

    Single<ListStatus> getCart();

    /**
     * The isResend flag separates a first send from a repeat send to the same email.
     */
    Single<ResultType> sendVerification(String email, boolean isResend);
}
