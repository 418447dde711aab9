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
import app.base.ActivityEvent;
import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;

/**
 * Binds the drawer screen and its included toolbar. Dirty bits: 1 is the toolbar binding, 2 the
 * drawer model, 4 the item model, and 8 a full refresh from D0.
 */
public final class MainDrawerBinding extends DrawerBinding implements PositionClickListener.PositionCallback
{
    public static final ViewDataBinding.h_2 includes;
    public static final SparseIntArray viewIdMap;
    public final PositionClickListener clickListener;

    public long dirtyFlags = -1L;

    @Override
    public final void y0()
    {
        long dirtyFlags;
        synchronized (this)
        {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        SettingsPresenter itemModel = this.itemModel;
        // The click listener is attached only on a full refresh, not on later model changes.
        if (((dirtyFlags & 0x8L) != 0x0L))
        {
            this.titleText.setOnClickListener((View.OnClickListener)this.clickListener);
        }
        // 0xC is bit 4 or bit 8, so the toolbar gets the item model when it changes and on a full
        // refresh.
        if (((dirtyFlags & 0xCL) != 0x0L))
        {
            this.toolbarBinding.setItemModel(itemModel);
        }
        // Runs on every pass, whatever bits are set.
        this.toolbarBinding.z0();
    }

    @Override
    public final boolean C0()
    {
        synchronized (this)
        {
            if (this.dirtyFlags != 0L)
            {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending work here too.
        if (this.toolbarBinding.C0())
        {
            return true;
        }
        return false;
    }

    @Override
    public final void D0()
    {
        synchronized (this)
        {
            this.dirtyFlags = 8L;
        }
        // Resets the toolbar as well, so both refresh together.
        this.toolbarBinding.D0();
        this.J0();
    }

    @Override
    public final boolean H0(final int i, final Object object, final int j)
    {
        // Slots 0, 1 and 2 are the toolbar binding, the drawer model and the item model. Only
        // property id 0 marks a slot dirty; any other id returns false.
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
        this.K0(2, itemModel);
        this.itemModel = itemModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x4L;
        }
        this.x0(89);
        this.J0();
    }

    @Override
    public final void setDrawerModel(final DashboardPresenter drawerModel)
    {
        this.K0(1, drawerModel);
        this.drawerModel = drawerModel;
        synchronized (this)
        {
            this.dirtyFlags |= 0x2L;
        }
        this.x0(147);
        this.J0();
    }

    @Override
    public final void onPositionClick(final int position)
    {
        // With no drawer model set, a click is ignored.
        final BaseViewModel drawerModel = this.drawerModel;
        if (drawerModel != null)
        {
            drawerModel.eventBus.eventMessage(new ActivityEvent(DashboardPresenter.class));
        }
    }

    static
    {
        (includes = new ViewDataBinding.h_2(6)).a(1, new String[]{"toolbar"}, new int[]{3}, new int[]{R.layout.toolbar});
        (viewIdMap = new SparseIntArray()).put(R.id.container, 4);
        MainDrawerBinding.viewIdMap.put(R.id.drawer, 5);
    }

    public MainDrawerBinding(final DataBindingComponent dataBindingComponent, final View view)
    {
        final Object[] array = ViewDataBinding.G0(dataBindingComponent, view, 6, MainDrawerBinding.includes, MainDrawerBinding.viewIdMap);
        final FrameLayout frameLayout = (FrameLayout) array[4];
        final FrameLayout frameLayout2 = (FrameLayout) array[5];
        super(dataBindingComponent, view, (DrawerLayout) array[0], (TextView) array[2], (ControlBarBinding) array[3]);
        this.drawerLayout.setTag((Object) null);
        this.titleText.setTag((Object) null);
        ((RelativeLayout) array[1]).setTag((Object) null);
        // Links the included toolbar binding back to this binding
        final ViewDataBinding toolbar = this.toolbarBinding;
        if (toolbar != null)
        {
            toolbar.l = this;
        }
        view.setTag(R.id.dataBinding, (Object) this);
        // Assigned before D0 marks bit 8, so the pass that attaches it to titleText never sees
        // null.
        this.clickListener = new PositionClickListener(this, 1);
        this.D0();
    }

}
