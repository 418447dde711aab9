/*
 * Binds a pager screen with an included toolbar layout to two variables, pageItem and pageState.
 * Setters and observed changes set bits in mDirtyFlags. executeBindings paints the root background
 * from pageItem's theme color and hands pageState to the included binding. Invalidation, pending
 * checks and binding execution also reach the included binding, so the toolbar is updated in the
 * same pass as this one.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import app.handler.ActivityEventHandler;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.common.ViewPagerIndicator;
import app.tour.presenter.SettingsPresenter;

public final class PagerBinding extends PagerIndicatorBindingBase {
    /**
     * Four slots: 0 is the root layout, 1 the included toolbar, 2 the indicator and 3 the view
     * pager.
     */
    public static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 for pageItem, 2 for pageState, 4 for pageItem's property 44 and 8 for a full rebind.
     */
    public long mDirtyFlags;
    public final ControlBarBinding mboundView1;
    public final LinearLayout pagerRoot;

    static {
        // Root slot 0 includes the toolbar layout, whose binding is placed in slot 1.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.view_pager, 3);
    }

    public PagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ViewPagerIndicator) bindings[2], (ViewPager) bindings[3]);
        this.mDirtyFlags = -1;
        this.mboundView1 = (ControlBarBinding) bindings[1];
        // marks this binding as the container of the included toolbar binding
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        this.pagerRoot = (LinearLayout) bindings[0];
        this.pagerRoot.setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8;
        }
        // A full rebind is passed on to the included toolbar, so both are redrawn.
        this.mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending bindings of the toolbar also count, since executeBindings runs them.
        if (this.mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePageItem((ActivityEventHandler) object, fieldId);
            case 1:
                return onChangePageState((SettingsPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Id 0 marks the whole pageItem, and id 44 sets only bit 4. Both feed the background mask 13
     * but not the toolbar mask 10.
     */
    private boolean onChangePageItem(ActivityEventHandler object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId != 44) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
    }

    private boolean onChangePageState(SettingsPresenter object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public void setColorTheme(ActivityEventHandler pageItem) {
        // Moves the observer to the new pageItem, so its changes call onFieldChange with local
        // field 0.
        updateRegistration(0, pageItem);
        this.pageItem = pageItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public void setTextTheme(SettingsPresenter pageState) {
        // Uses local field 1. Only a change with id 0 is tracked, because onChangePageState
        // ignores every other id.
        updateRegistration(1, pageState);
        this.pageState = pageState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        int androidViewViewBindingAdapterBackground;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ActivityEventHandler itemThemeColor = this.pageItem;
        SettingsPresenter theme = this.pageState;
        // 13 covers bits 1, 4 and 8. For example, a change of property 44 sets 4 and recomputes
        // only the color. A null pageItem gives color 0.
        if ((13 & dirtyFlags) != 0) {
            androidViewViewBindingAdapterBackground = itemThemeColor != null ? itemThemeColor.getThemeColor() : 0;
        } else {
            androidViewViewBindingAdapterBackground = 0;
        }
        // 10 covers bits 2 and 8, so the toolbar receives pageState only when it was set or
        // changed, or on a full rebind.
        if ((10 & dirtyFlags) != 0) {
            this.mboundView1.setItemModel(theme);
        }
        if ((13 & dirtyFlags) != 0) {
            // A new ColorDrawable is built on every pass that hits the color mask.
            this.pagerRoot.setBackground(new ColorDrawable(androidViewViewBindingAdapterBackground));
        }
        // runs the pending bindings of the included toolbar
        executeBindingsOn(this.mboundView1);
    }
}
