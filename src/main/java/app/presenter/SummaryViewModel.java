/*
 * Keeps loaded entries and tags for a summary view and derives two counts from the entries.
 */
package app.presenter;

import app.base.BaseViewModel;
import app.database.ConcertRecord;
import app.database.QrCodeItem;
import app.database.SerializedEvent;
import app.rx.handlers.MultiTaskHandler;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public final class SummaryViewModel extends BaseViewModel {
    public boolean loaded = false;
    public List<QrCodeItem> entries;
    public List<ConcertRecord> tags;
    public int entryCount = 0;
    public int tagCount = 0;
    public SerializedEvent detail;
    public boolean refreshing = false;

    @Inject
    public SummaryViewModel() {
    }

    public final void updateCounts() {
        // One-element arrays let MultiTaskHandler add to the counts. Observable.fromArray emits
        // synchronously here, so both counts are final when forEach returns, and they are
        // published after that; entries must be non-null.
        final int[] a = {0};
        final int[] b = {0};
        Observable.fromArray(entries.toArray(new QrCodeItem[0])).forEach(new MultiTaskHandler(this, a, b, 14));
        entryCount = a[0];
        tagCount = b[0];
        notifyPropertyChanged(140);
        notifyPropertyChanged(141);
    }
}
