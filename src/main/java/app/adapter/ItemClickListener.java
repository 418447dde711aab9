package app.adapter;

import android.view.View;

/**
 * Sends a tapped row's item to its adapter's clicks subject. Kind 1 is a row of InformationAdapter,
 * kind 2 a page row of ManualAdapter.
 */
public final class ItemClickListener implements View.OnClickListener {
    /** 1 for InformationAdapter, 2 for ManualAdapter. */
    public final int kind;
    /** The adapter of the row. */
    public final Object adapter;
    /** The row's item, sent as it is. */
    public final Object item;

    /**
     * @param adapter the adapter of the row
     * @param item    the row's item
     * @param kind    1 for InformationAdapter, 2 for ManualAdapter
     */
    public ItemClickListener(Object adapter, Object item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 1) {
            ((InformationAdapter) this.adapter).clicks.onNext(this.item);
        } else {
            ((ManualAdapter) this.adapter).clicks.onNext(this.item);
        }
    }
}
