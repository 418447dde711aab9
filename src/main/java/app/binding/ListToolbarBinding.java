/*
 * Binds a list layout and its included toolbar to an event handler and a settings presenter.
 * Setters and onFieldChange OR bits into dirtyFlags and request a rebind. executeBindings takes
 * and clears the bits under the lock, then sets the content and list backgrounds and passes the
 * presenter to the toolbar binding. Bit 32, set by invalidateAll, is in every mask it tests, so a
 * full invalidation refreshes all three targets. The toolbar binding is invalidated, checked for
 * pending work and executed along with this one.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.data2.ThemeColors;
import app.tour.presenter.OrderPresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;

public final class ListToolbarBinding extends RecyclerViewBinding {

    /**
     * Three slots: slot 0 includes the toolbar layout, whose binding fills slot 2, and slot 1 is
     * the RecyclerView.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    public final LinearLayout contentLayout;

    public final ControlBarBinding toolBinding;

    /**
     * Pending-update bits. It starts with all bits set until the constructor's invalidateAll
     * replaces it with 32.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{2}, new int[]{R.layout.toolbar});
    }

    public ListToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private ListToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1]);
        this.toolBinding = (ControlBarBinding) bindings[2];
        setContainedBinding(this.toolBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Runs after toolBinding is assigned, because invalidateAll forwards to it.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The included toolbar's pending work counts as pending for this binding too.
        if (toolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        toolBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the setters' updateRegistration calls: 0 is the item model and 2 the
        // settings presenter. setSecondModel uses 2 here, whereas ButtonPanelBinding uses 1 for
        // the same kind of presenter.
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((ActivityEventHandler) object, fieldId);
            case 1:
                return onChangeOrderModel((OrderPresenter) object, fieldId);
            case 2:
                return onChangeViewModel((SettingsPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Property id 0 sets bit 1, 44 sets bit 8 (content background, mask 41) and 22 sets bit 16
     * (list background, mask 49). Other ids return false and cause no rebind.
     */
    private boolean onChangeItemModel(ActivityEventHandler item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 22) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
    }

    private boolean onChangeOrderModel(OrderPresenter orderModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeViewModel(SettingsPresenter viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    @Override
    public final void setItemModel(ActivityEventHandler item) {
        updateRegistration(0, item);
        this.itemModel = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setSecondModel(SettingsPresenter second) {
        // Bit 4 feeds mask 36, so the new presenter reaches the toolbar binding on the next
        // rebind.
        updateRegistration(2, second);
        this.viewModel = second;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void setThirdModel() {
    }

    @Override
    public final void executeBindings() {
        int containerBackgroundColor;
        int listBackgroundColor;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change during binding sets bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityEventHandler itemModel = this.itemModel;
        SettingsPresenter viewModel = this.viewModel;
        int contentLayoutBinding = 0;
        // 57 = 32|16|8|1 is the union of the two color masks, so one test skips both reads.
        if ((dirtyFlags & 57) != 0) {
            if ((dirtyFlags & 41) == 0 || itemModel == null) {
                containerBackgroundColor = 0;
            } else {
                containerBackgroundColor = itemModel.getBackgroundColor();
            }
            if ((dirtyFlags & 49) == 0 || itemModel == null) {
                listBackgroundColor = 0;
            } else {
                // The list color does not come from the item: any non-null item gives the theme's
                // transparent color, and a null item gives 0.
                listBackgroundColor = ThemeColors.Holder.INSTANCE.transparent.value;
            }
            // contentLayoutBinding keeps its 0 default when no color bit is dirty; it is applied
            // only under mask 41, which this branch covers.
            contentLayoutBinding = containerBackgroundColor;
        } else {
            listBackgroundColor = 0;
        }
        if ((dirtyFlags & 36) != 0) {
            // Mask 36 is 32|4, so the toolbar gets the presenter on invalidation or when the
            // presenter is replaced.
            this.toolBinding.setItemModel(viewModel);
        }
        if ((dirtyFlags & 41) != 0) {
            this.contentLayout.setBackground(new ColorDrawable(contentLayoutBinding));
        }
        if ((dirtyFlags & 49) != 0) {
            this.recyclerView.setBackground(new ColorDrawable(listBackgroundColor));
        }
        // Runs after the toolbar receives its presenter, so it binds with that value.
        executeBindingsOn(this.toolBinding);
    }
}
