package app.adapter;

/**
 * Points at one row of the side menu, for CallbackTask kind 3, which starts an animation on the
 * row's view on the UI thread.
 */
public final class ItemHolder {
    /** The row. */
    public final ListAdapter.ViewHolder item;

    /**
     * @param item the row
     */
    public ItemHolder(ListAdapter.ViewHolder item) {
        this.item = item;
    }
}
