/*
 * Turns a boolean result into a QR code lookup. The flag and the stored id go to the payment
 * repository, and the fetch runs on a new thread. Its result comes back on the main thread:
 * success goes to MultiTaskHandler and errors go to QRCodeDetailConsumer, both with mode 9. The
 * subscription is kept in the activity's set.
 */
package app.activity.handlers;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;

// Loads the QR code with the stored id once the source flag arrives.
public final class QrCodeQueryConsumer implements Consumer {
    public final QRCodeDetailActivity activity;
    public final long qrCodeId;
    public final event.AppMessage message;

    public QrCodeQueryConsumer(QRCodeDetailActivity activity, long qrCodeId, event.AppMessage message) {
        this.activity = activity;
        this.qrCodeId = qrCodeId;
        this.message = message;
    }

    @Override
    public final void accept(Object value) {


        QRCodeDetailActivity activity = this.activity;
        long qrCodeId = this.qrCodeId;
        event.AppMessage message = this.message;

        // The value must be a Boolean, or the cast throws ClassCastException. A null value unboxes
        // on the next assignment and throws NullPointerException.
        Boolean loadSource = (Boolean) value;

        int DEFAULT_MODE = QRCodeDetailActivity.DEFAULT_MODE;

        boolean booleanValue = loadSource;
        activity.subscriptions.add(activity.viewModel.qrSource.paymentRepo.getQRCodeByQRCodeId(qrCodeId, booleanValue)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new app.rx.handlers.MultiTaskHandler(activity, loadSource, message, 9), new QRCodeDetailConsumer(activity, 9)));
    }
}
