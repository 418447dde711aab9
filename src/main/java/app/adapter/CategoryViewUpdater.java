package app.adapter;

import android.view.View;

import app.binding.GoodsItemBindingBase;

/**
 * Runs on the UI thread when a category row's animation has played. Type 0 ends the expand: the
 * row's image is hidden, as onBindViewHolder shows an open row. Any other type ends the collapse:
 * the child rows' frame is hidden.
 */
public final class CategoryViewUpdater implements Runnable {
    /** 0 after expanding, other values after collapsing. */
    public final int type;
    /** The row's binding. */
    public final GoodsItemBindingBase binding;

    /**
     * @param binding the row's binding
     * @param type    0 after expanding, other values after collapsing
     */
    public CategoryViewUpdater(GoodsItemBindingBase binding, int type) {
        this.type = type;
        this.binding = binding;
    }

    @Override
    public final void run() {
        if (this.type == 0) {
            this.binding.image.setVisibility(View.GONE);
        } else {
            this.binding.contentFrame.setVisibility(View.GONE);
        }
    }
}
