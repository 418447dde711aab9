/*
 * Derives two counts from the pages list for a totals view and publishes each under its own
 * property id.
 */
package app.presenter;

import app.base.BaseViewModel;
import app.activity.handlers.SwitchCallback;
import app.database.ConcertRecord;
import app.database.QrCodeItem;
import app.tasks.DispatchHandler;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class TotalsViewModel extends BaseViewModel {
    public List<QrCodeItem> pages;
    public List<ConcertRecord> entries;
    public int firstCount = 0;
    public int secondCount = 0;
    public boolean loaded = false;

    @Inject
    public TotalsViewModel() {
    }

    public final void updateFirstCount() {
        // DispatchHandler writes into this one-element array while fromArray emits synchronously,
        // so var[0] holds the final count right after forEach.
        final int[] var = {0};
        Observable.fromArray(pages.toArray(new QrCodeItem[0])).forEach(new DispatchHandler(var, 22));
        firstCount = var[0];
        notifyPropertyChanged(142);
    }

    public final void updateSecondCount() {
        final int[] var = {0};
        // Also iterates pages, this time handing each item to SwitchCallback with the same array
        // pattern.
        Observable.fromArray(pages.toArray(new QrCodeItem[0])).forEach(new SwitchCallback(this, var, 8));
        secondCount = var[0];
        notifyPropertyChanged(141);
    }
}
