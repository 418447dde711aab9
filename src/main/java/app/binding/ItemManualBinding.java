package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.adapter.TextBindingAdapter;
import app.viewmodel.LineItem;
import jp.pritedor.tour.kinkikids.R;

/**
 * Binding of item_manual: one page row of the how-to list, showing the item's text. Dirty bits: 1
 * the item, 2 a full rebind.
 */
public final class ItemManualBinding extends BaseHeaderBinding {

    /** Bits of the values still to put on the views; all set until the first invalidateAll. */
    public long mDirtyFlags = -1L;

    /** The root layout. */
    public final LinearLayout rowLayout;

    /**
     * Maps the views of an inflated layout whose root is {@code root}.
     */
    public ItemManualBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemManualBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setItem(LineItem item) {
        updateRegistration(0, item);
        this.itemData = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(73);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        LineItem item = this.itemData;
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, item != null ? item.text : null);
        }
    }
}
