/*
 * Concrete binding for a drawer screen whose included toolbar is a ControlBarBinding. Setters
 * record which model changed as a bit in dirtyFlags and request a rebind. executeBindings clears
 * the bits, attaches the click listener to qrCodeText on a full refresh, hands the item model to
 * the toolbar and runs the toolbar's bindings. Clicks reach onPositionClick, which posts an event
 * on the drawer model's event bus.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import app.base.BaseViewModel;
import app.event.ActivityEvent;
import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;

/**
 * Binds the drawer screen and its included toolbar. Dirty bits: 1 is the toolbar binding, 2 the
 * drawer model, 4 the item model, and 8 a full refresh from invalidateAll.
 */
public final class MainDrawerBinding extends DrawerBinding implements PositionClickListener.PositionCallback
{
    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIdMap;
    /**
     * Created once in the constructor and attached to qrCodeText only on passes that carry bit 8.
     */
    public final PositionClickListener clickListener;

    public long dirtyFlags = -1L;

    @Override
    public final void executeBindings()
    {
        long dirtyFlags;
        // Copies and clears the flags in one locked step, so a change flagged by another thread
        // during this pass stays set for the next one.
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsPresenter itemModel = this.itemModel;
        if (((dirtyFlags & 0x8L) != 0x0L))
        {
            this.qrCodeText.setOnClickListener((View.OnClickListener)this.clickListener);
        }
        // 0xC is 4 or 8, so the toolbar gets the item model after setItemModel or a full refresh.
        // Example: setItemModel(p) leaves flags at 4, and 4 & 0xC is 4, so the toolbar receives p.
        if (((dirtyFlags & 0xCL) != 0x0L))
        {
            this.toolbarBinding.setItemModel(itemModel);
        }
        // Runs on every pass whatever the flags, so changes inside the toolbar are applied during
        // this binding's pass.
        executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings())
        {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll()
    {
        synchronized (this)
        {
            // Assigns rather than ORs; dropping the other bits loses nothing, because every check
            // in executeBindings also matches 8.
            this.dirtyFlags = 8L;
        }
        this.toolbarBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int i, final Object object, final int j)
    {
        // i is the slot given to updateRegistration: 0 the toolbar, 1 the drawer model, 2 the item
        // model. Only property id 0, a whole-object change, sets a bit; any other id or slot
        // returns false, so no rebind is requested.
        switch (i)
        {
            case 0:
            {
                final ControlBarBinding toolbarBinding = (ControlBarBinding) object;
                if (j == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x1L;
                        return true;
                    }
                }
                break;
            }
            case 1:
            {
                final DashboardPresenter drawerModel = (DashboardPresenter) object;
                if (j == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x2L;
                        return true;
                    }
                }
                break;
            }
            case 2:
            {
                final SettingsPresenter settingsPresenter = (SettingsPresenter) object;
                if (j == 0)
                {
                    synchronized (this)
                    {
                        this.dirtyFlags |= 0x4L;
                        return true;
                    }
                }
                break;
            }
        }
        return false;
    }

    @Override
    public final void setItemModel(final SettingsPresenter itemModel)
    {
        // Registers the model in slot 2 so its whole-object changes reach case 2 of onFieldChange,
        // replacing any model observed there before.
        this.updateRegistration(2, itemModel);
        this.itemModel = itemModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(89);
        this.requestRebind();
    }

    @Override
    public final void setDrawerModel(final DashboardPresenter drawerModel)
    {
        // Registers the model in slot 1; onPositionClick reads this field when a click arrives, so
        // a new model is used from the next click.
        this.updateRegistration(1, drawerModel);
        this.drawerModel = drawerModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(147);
        this.requestRebind();
    }

    @Override
    public final void onPositionClick(final int position)
    {
        // Read once into a local so the null check and the post use the same reference. The
        // position is ignored, so every click posts the same event.
        final BaseViewModel drawerModel = this.drawerModel;
        if (drawerModel != null)
        {
            drawerModel.eventBus.post(new ActivityEvent(DashboardPresenter.class));
        }
    }

    /**
     * Six bound views: index 1 hosts the included toolbar layout as binding index 3, and the
     * container and drawer views are found by id as indices 4 and 5.
     */
    static
    {
        (includes = new ViewDataBinding.IncludedLayouts(6)).setIncludes(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        (viewIdMap = new SparseIntArray()).put(R.id.container, 4);
        MainDrawerBinding.viewIdMap.put(R.id.drawer, 5);
    }

    public MainDrawerBinding(final DataBindingComponent dataBindingComponent, final View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, MainDrawerBinding.includes, MainDrawerBinding.viewIdMap));
    }

    private MainDrawerBinding(final DataBindingComponent dataBindingComponent, final View view, Object[] array)
    {
        // Index 0 is the drawer layout, 2 the qrCodeText view and 3 the toolbar binding, all
        // handed to the base class.
        super(dataBindingComponent, view, (DrawerLayout) array[0], (TextView) array[2], (ControlBarBinding) array[3]);
        final FrameLayout frameLayout = (FrameLayout) array[4];
        final FrameLayout frameLayout2 = (FrameLayout) array[5];
        this.drawerLayout.setTag((Object) null);
        this.qrCodeText.setTag((Object) null);
        ((RelativeLayout) array[1]).setTag((Object) null);
        // Links the included toolbar binding back to this binding
        final ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null)
        {
            setContainedBinding(toolbar);
        }
        view.setTag(R.id.dataBinding, (Object) this);
        // Assigned before invalidateAll marks bit 8, so the pass that attaches it to qrCodeText never sees
        // null.
        this.clickListener = new PositionClickListener(this, 1);
        this.invalidateAll();
    }

}
