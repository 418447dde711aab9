/*
 * Binds activity_smart_ar by mapping the root, the AR area, its container and an included toolbar
 * binding, and by watching two observable models in slots 0 and 1. Setters and onFieldChange set
 * dirty bits under the object's lock. executeBindings takes those bits, repaints the root
 * background from the colour model and passes the toolbar model to the included binding.
 * invalidateAll marks everything here and also invalidates the toolbar, so pending work in either
 * binding shows up in hasPendingBindings.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;

/**
 * Binding of activity_smart_ar. Dirty bits: 1 the colour model, 2 the toolbar's model, 4 field 44
 * of the colour model (its theme colour), 8 a full rebind.
 */
public final class SmartArBinding extends ActivitySmartArBinding {

    /** Slot 0 is the root, 1 the included toolbar, 2 the AR area, 3 its container. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);

    /** Binding slots of the views found by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The root layout, index 0, includes the toolbar layout under the "toolbar" tag as binding
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.root_view, 2);
        sViewsWithIds.put(R.id.ar_container, 3);
    }

    /** Bits of the values still to put on the views; all set until the first invalidateAll. */
    public long mDirtyFlags = -1L;

    /** The root layout. */
    public final LinearLayout contentLayout;

    /** The binding of the included toolbar. */
    public final ControlBarBinding toolbarBinding;

    /**
     * Maps the views of an inflated layout whose root is {@code root}.
     */
    public SmartArBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 slots are the root, the toolbar and the two views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private SmartArBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 go to the base class as the AR area and its container.
        super(bindingComponent, root, (RelativeLayout) bindings[2], (FrameLayout) bindings[3]);
        this.toolbarBinding = (ControlBarBinding) bindings[1];
        // Registers the toolbar binding as held by this one, so its rebinds are driven from here.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets mDirtyFlags to 8 in place of -1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first, under the lock, and the toolbar is asked only
        // when they are clear.
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in both masks 13 and 10, so the next pass repaints the background and sets
            // the toolbar model again.
            this.mDirtyFlags = 8;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot, 0 for the colour model and 1 for the toolbar
        // model. fieldId 0 means the whole object changed. For example, a change of the theme
        // colour (field 44) sets bit 4, which mask 13 catches.
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                } else if (fieldId == 44) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public void setColorViewModel(ActivityEventHandler colorViewModel) {
        // Ties slot 0 to the new model, so its change events reach onFieldChange with localFieldId
        // 0.
        updateRegistration(0, colorViewModel);
        this.colorViewModel = colorViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setCommonNaviViewModel(SettingsPresenter commonNaviViewModel) {
        updateRegistration(1, commonNaviViewModel);
        this.commonNaviViewModel = commonNaviViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing the bits in one locked step means changes made during the pass
            // set fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityEventHandler colorViewModel = this.colorViewModel;
        // Mask 13 is bits 8, 4 and 1; a null model gives a transparent background.
        if ((dirtyFlags & 13) != 0) {
            // For example, after setColorViewModel the flags are 1, and 1 & 13 is 1, so the
            // background is rebuilt from getThemeColor.
            int themeColor = colorViewModel != null ? colorViewModel.getThemeColor() : 0;
            this.contentLayout.setBackground(new ColorDrawable(themeColor));
        }
        // Mask 10 is bits 8 and 2, a full rebind or a new toolbar model. A null model is passed on
        // as it is.
        if ((dirtyFlags & 10) != 0) {
            this.toolbarBinding.setItemModel(this.commonNaviViewModel);
        }
        // Runs the toolbar's pending bindings in the same pass, after it has been given its model.
        executeBindingsOn(this.toolbarBinding);
    }
}
