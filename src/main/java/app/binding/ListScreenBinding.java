/*
 * Binds a screen made of a content layout, an included toolbar and a RecyclerView to two
 * variables. An ActivityEventHandler gives the content background color, and a SettingsPresenter
 * is forwarded to the toolbar's binding. Setters and observed property changes OR bits into
 * dirtyFlags under the instance lock and call requestRebind. executeBindings then takes and clears
 * the flags, writes only the views whose bits are set and finally runs the toolbar's pending
 * bindings. invalidateAll, hasPendingBindings and the bind pass all reach into the toolbar binding
 * as well, so the two bindings act as one unit.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.ProfilePresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;

public final class ListScreenBinding extends RecyclerScreenBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
    public long dirtyFlags;
    public final LinearLayout contentLayout;
    public final ControlBarBinding toolbarBinding;
    public static final SparseIntArray viewI;

    static {
        // Root slot 0 includes the toolbar layout, whose binding lands in slot 1. viewI places the
        // RecyclerView in slot 2, which gives the three slots that mapBindings fills.
        includedLayouts.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewI = new SparseIntArray();
        viewI.put(R.id.recyclerView, 2);
    }

    public ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, includedLayouts, viewI));
    }

    private ListScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RecyclerView) bindings[2]);
        this.dirtyFlags = -1L;
        this.toolbarBinding = (ControlBarBinding) bindings[1];
        // Makes the toolbar a contained binding so that its rebind requests go through this
        // binding. This is skipped when the include produced no binding.
        if (this.toolbarBinding != null) {
            setContainedBinding(this.toolbarBinding);
        }
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: setItem registers slot 0 and
        // setSettings registers slot 2.
        switch (localFieldId) {
            case 0:
                return onChangeItem((ActivityEventHandler) object, fieldId);
            case 1:
                return onChangeSettings((ProfilePresenter) object, fieldId);
            case 2:
                return onChangeToolbarBindingItemModel((SettingsPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem(ActivityEventHandler Item, int fieldId) {
        // Bit 1 marks the item as replaced or reporting field id 0, and bit 8 marks its field 44.
        // Both bits lie in the background mask 25 (16|8|1).
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId != 44) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        }
        return true;
    }

    private boolean onChangeSettings(ProfilePresenter Settings, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeToolbarBindingItemModel(SettingsPresenter ToolbarBindingItemModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock. A change that arrives during this pass sets fresh
        // bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int itemBackgroundColor = 0;
        ActivityEventHandler item = this.item;
        SettingsPresenter settings = this.settings;

        // Example: after setItem the flags hold 1, and 1 & 25 is nonzero, so the color comes from
        // the item. With a null item the color stays 0 and the background becomes a transparent
        // ColorDrawable.
        if ((dirtyFlags & 25) != 0 && item != null) {
            itemBackgroundColor = item.getBackgroundColor();
        }
        // Mask 20 is the full-rebind bit 16 plus the settings bit 4. The toolbar binding then
        // works out its own dirty bits from setItemModel.
        if ((dirtyFlags & 20) != 0) {
            this.toolbarBinding.setItemModel(settings);
        }
        if ((dirtyFlags & 25) != 0) {
            this.contentLayout.setBackground(new ColorDrawable(itemBackgroundColor));
        }
        // Runs on every pass, even when no bit here was set, so that toolbar changes queued
        // through the contained binding are applied too.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigned, not ORed. The value 16 is in both masks of executeBindings, so the next
            // pass refreshes both the background and the toolbar presenter.
            this.dirtyFlags = 16;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setItem(ActivityEventHandler Item) {
        // Moves the slot-0 observer to the new item so that its later property changes reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setSettings(SettingsPresenter Settings) {
        updateRegistration(2, Settings);
        this.settings = Settings;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    // No variable of this layout needs rebinding here.
    @Override
    public final void clearVariables() {}
}
