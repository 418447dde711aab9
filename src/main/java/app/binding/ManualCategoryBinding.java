package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.viewmodel.LineItem;
import jp.pritedor.tour.kinkikids.R;

/**
 * Binding of item_manual_category: the category row of the how-to list, showing the item's text.
 * The item is held in observable slot 0. Dirty bits: 1 the item, 2 a full rebind.
 */
public final class ManualCategoryBinding extends ViewDataBinding {

    /** Bits of the values still to put on the views; all set until the first invalidateAll. */
    public long mDirtyFlags = -1L;

    /** The root layout. */
    public final LinearLayout rowLayout;

    /** The category name. */
    public final TextView titleText;

    /** The bound row. */
    public LineItem item;

    /**
     * Maps the views of an inflated layout whose root is {@code root}.
     */
    public ManualCategoryBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ManualCategoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);
        this.rowLayout = (LinearLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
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

    /**
     * Sets the bound row.
     */
    public void setItem(LineItem item) {
        updateRegistration(0, item);
        this.item = item;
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
        LineItem item = this.item;
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, item != null ? item.text : null);
        }
    }
}
