/*
 * Backs a cart list. loadItems stores QR-code items and concert filters, counts them through a
 * SwitchCallback and publishes the count. toggleShowAll flips a display flag, and deleteQRCode
 * forwards to the payment repository.
 */
package app.tour.presenter;

import app.data2.PaymentInjector;
import app.data2.UserRepository;
import app.activity.handlers.SwitchCallback;
import app.database.ConcertRecord;
import app.database.QrCodeItem;
import app.event.ActivityEvent;

import io.reactivex.Single;

import java.util.List;

import javax.inject.Inject;

import app.base.BaseViewModel;

public final class CartPresenter extends BaseViewModel {

    public boolean showAll = false;
    public int count = 0;

    public List<QrCodeItem> items;
    public List<ConcertRecord> filters;

    @Inject
    public UserRepository goodsSource;
    @Inject
    public PaymentInjector qrSource;

    @Inject
    public CartPresenter(UserRepository source, PaymentInjector qrSource) {
        this.goodsSource = source;
        this.qrSource = qrSource;
        // Only the user repository is registered with disposables; qrSource is stored but not
        // added.
        this.disposables.add(source);
    }

    public final void toggleShowAll() {
        // XOR with true inverts the flag, so successive calls alternate between true and false.
        this.showAll ^= true;
        notifyPropertyChanged(42);
    }

    public final void loadItems(List<QrCodeItem> items, List<ConcertRecord> stores) {
        this.items = items;
        this.filters = stores;
        // The one-element array is handed to the callback so it can write a total back. Reading it
        // after forEach works because fromArray without a scheduler emits synchronously on this
        // thread; for an empty list it stays 0.
        int[] counts = {0};
        io.reactivex.Observable.fromArray(items.toArray(new QrCodeItem[0]))
                .forEach(
                        new SwitchCallback(
                                this, counts, 6));
        count = counts[0];
        notifyPropertyChanged(141);
    }

    public final Single<Boolean> deleteQRCode(String hash) {
        return qrSource.paymentRepo.deleteQRCode(hash);
    }

    public final void trackScreen() {
        eventBus.post(new ActivityEvent(CartPresenter.class));
    }
}
