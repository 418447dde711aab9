/*
 * Handles a change in the payment radio group of a QRCodeDetailActivity. It clears the cart, then
 * stores whether radioTwo is checked both as the cart's pay-by-credit-card choice and as the view
 * model's reviewed state. It then checks isSyncEnabled on a new thread, observes the result on the
 * main thread, and keeps the subscription in the activity's shared container.
 */
package app.activity.handlers;

import android.widget.RadioGroup;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;

public final class PaymentToggleListener implements RadioGroup.OnCheckedChangeListener {
    public final QRCodeDetailActivity activity;

    public PaymentToggleListener(QRCodeDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        activity.userViewModel.repository.cartStore.clearCart();
        activity.userViewModel.repository.cartStore.setPayByCreditCard((activity.binding.radioTwo.isChecked()));

        activity.viewModel.setReviewed(activity.binding.radioTwo.isChecked());

        // Id 10 matches none of the numbered cases in QRCodeDetailConsumer, so the emitted Boolean
        // reaches its default branch, which resets the refresh timer, refreshes or re-times the QR
        // code and fetches card status.
        activity.subscriptions.add(activity.userViewModel
                .isSyncEnabled()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QRCodeDetailConsumer(activity,10)));
    }
}
