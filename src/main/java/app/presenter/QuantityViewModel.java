package app.presenter;

import app.base.BaseViewModel;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.QrCodeItem;

import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

public final class QuantityViewModel extends BaseViewModel {
    public boolean ready = false;
    /**
     * True for a category header row; such a row shows {@link #stage} and no quantity.
     */
    public boolean dirty = false;
    /**
     * True for a goods row that belongs to a category header.
     */
    public boolean pending = false;
    public int index;
    /**
     * The category a header row shows.
     */
    public GoodsImageInfo stage;
    public int quantity = 0;
    public ConcertRecord range;
    public QrCodeItem item;
    /**
     * Whether quantities may be changed (read by the row binding for selling goods).
     */
    public boolean editable;
    /**
     * Serialized so onNext calls from different threads arrive one at a time. Being a
     * BehaviorSubject, late subscribers get the last Change.
     */
    public Subject<QuantityViewModel.Change> changes = BehaviorSubject.<QuantityViewModel.Change>create().toSerialized();

    @Inject
    public QuantityViewModel() {
    }

    /**
     * A result outside 0..range.soldTickets is ignored. With quantity 2 and soldTickets 3, +1
     * gives 3, but +2 would give 4 and is dropped. Properties are notified either way.
     */
    public final void changeQuantity(int var) {
        final int num = quantity + var;
        if (num <= range.soldTickets && num >= 0) {
            quantity = num;
            final Change observer = this.new Change(num, item.goodsId);
            changes.onNext(observer);
        }
        notifyChange();
    }

    public final void selectItem(QrCodeItem item, ConcertRecord value, boolean var) {
        this.item = item;
        this.range = value;
        // A null item resets quantity to 0. Selecting clears dirty and emits no Change.
        quantity = ((item != null) ? item.count : 0);
        this.dirty = false;
        editable = var;
        notifyChange();
    }

    public final class Change {
        public String label;
        public int quantity;

        public Change(int var, String id) {
            this.quantity = var;
            this.label = id;
        }
    }
}
