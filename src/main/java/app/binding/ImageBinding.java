/*
 * Binds a layout made of a root FrameLayout and one view found by id, with no bound values.
 * Construction and invalidateAll set a single dirty bit that executeBindings only clears. So
 * hasPendingBindings turns false after the first pass, and onFieldChange never asks for a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.pritedor.tour.kinkikids.R;

public final class ImageBinding extends ImageBindingBase {
    public long mDirtyFlags;

    public ImageBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots are mapped: 0 for the root and 1 for the view with id image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private ImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.mDirtyFlags = -1;
        ((FrameLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
