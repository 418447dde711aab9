/*
 * Binds a layout whose root LinearLayout holds only an included toolbar, and hands the
 * SettingsPresenter given to setItem on to the toolbar binding. Two slots are observed: a
 * LaunchPresenter at 0 and the SettingsPresenter at 1. setItem and change callbacks set bits, and
 * executeBindings passes the presenter on, then runs the toolbar's own bindings. Invalidation also
 * reaches the toolbar, and a pending check consults it when this binding has no bits of its own.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tour.presenter.LaunchPresenter;
import app.tour.presenter.SettingsPresenter;

import jp.pritedor.tour.kinkikids.R;

public final class ToolbarOnlyBinding extends ToolbarPageBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public long dirtyFlags;
    public final ControlBarBinding toolbarBinding;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(2);
        INCLUDES = includes;
        // Two binding slots: the root at index 0 and the included toolbar layout at index 1.
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
    }

    public ToolbarOnlyBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 2, INCLUDES, null));
    }

    private ToolbarOnlyBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root);
        dirtyFlags = -1L;
        toolbarBinding = (ControlBarBinding) views[1];
        // Makes this binding the container of the toolbar binding when the array holds one.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) views[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SettingsPresenter settingsPresenter = item;
        // Mask 0x6 combines bit 2 (presenter set or changed) and bit 4 (full refresh).
        if ((flags & 0x6L) != 0L) {
            toolbarBinding.setItemModel(settingsPresenter);
        }
        // The toolbar's bindings run after it has its model, so they bind with the current
        // presenter.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        return false || toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // A full refresh reaches the included toolbar as well.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePageItem((LaunchPresenter) object, fieldId);
            case 1:
                return onChangeItem((SettingsPresenter) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangePageItem(LaunchPresenter launchPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeItem(SettingsPresenter settingsPresenter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setItem(SettingsPresenter item) {
        // Slot 1 is the one that onFieldChange routes to onChangeItem for this presenter.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void clearItem() {
    }
}
