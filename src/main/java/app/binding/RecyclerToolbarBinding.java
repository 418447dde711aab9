/*
 * Binds a layout of a root LinearLayout, an included toolbar layout and a RecyclerView to two
 * presenters. An ActivityEventHandler supplies the root's background colour, and a
 * SettingsPresenter is handed on to the toolbar binding. A SessionPresenter is also observed, in
 * slot 1. Setters and change callbacks set bits in dirtyFlags, and executeBindings consumes them,
 * updates the background and the toolbar's model, then runs the toolbar's own pending bindings.
 * Invalidation also reaches the toolbar, and a pending check consults it when this binding has no
 * bits of its own.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SessionPresenter;
import app.tour.presenter.SettingsPresenter;

import jp.pritedor.tour.kinkikids.R;

public final class RecyclerToolbarBinding extends RecyclerBindingBase {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public long dirtyFlags;
    public final ControlBarBinding toolbarBinding;
    public final LinearLayout rootLayout;

    static {
        // Three binding slots: index 1 is the included toolbar layout inside the root at index 0,
        // and VIEW_ID_MAP places the RecyclerView, found by its id, at index 2.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        SparseIntArray idMap = new SparseIntArray();
        VIEW_ID_MAP = idMap;
        idMap.put(R.id.recyclerView, 2);
    }

    public RecyclerToolbarBinding(DataBindingComponent component, View root) {
        this(component, root, mapBindings(component, root, 3, INCLUDES, VIEW_ID_MAP));
    }

    private RecyclerToolbarBinding(DataBindingComponent component, View root, Object[] views) {
        super(component, root, (RecyclerView) views[2]);
        dirtyFlags = -1L;
        toolbarBinding = (ControlBarBinding) views[1];
        // Makes this binding the container of the toolbar binding; skipped when the array holds no
        // toolbar.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        rootLayout = (LinearLayout) views[0];
        rootLayout.setTag(null);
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
        int backgroundColor = 0;
        ActivityEventHandler item = pageItem;
        SettingsPresenter availableOptions = pageState;
        // Mask 0x19 combines bit 1 (new handler), bit 8 (handler field 44) and bit 16 (full
        // refresh). With no handler, the colour stays 0 and the root gets a transparent
        // background.
        if ((flags & 0x19L) != 0L && item != null) {
            backgroundColor = item.getBackgroundColor();
        }
        // Mask 0x14 combines bit 4 (new settings presenter) and bit 16, so the toolbar receives
        // the presenter on the first bind and on each replacement.
        if ((flags & 0x14L) != 0L) {
            toolbarBinding.setItemModel(availableOptions);
        }
        if ((flags & 0x19L) != 0L) {
            android.graphics.drawable.Drawable backgroundDrawable = new android.graphics.drawable.ColorDrawable(backgroundColor);
            rootLayout.setBackground(backgroundDrawable);
        }
        // Runs after setItemModel, so the toolbar binds with the model just handed to it.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, because its bindings run from this
        // binding's pass.
        return false || toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 16L;
        }
        // The toolbar is invalidated too, so a full refresh redraws it and not only the root.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow updateRegistration: 0 for the handler, 1 for a SessionPresenter and
        // 2 for the settings presenter. The overload called is chosen by the cast.
        switch (localFieldId) {
            case 0:
                return onChangePageItem((ActivityEventHandler) object, fieldId);
            case 1:
                return onChangePageState((SessionPresenter) object, fieldId);
            case 2:
                return onChangePageState((SettingsPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the handler changed as a whole, and field id 44 has its own bit; both bits
     * are in the background mask 0x19.
     */
    private boolean onChangePageItem(ActivityEventHandler item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        if (fieldId == 44) {
            synchronized (this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageState(SessionPresenter state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePageState(SettingsPresenter state, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setColorTheme(ActivityEventHandler colorTheme) {
        // Slot 0 switches change listening to the new handler before it is stored in pageItem.
        updateRegistration(0, colorTheme);
        this.pageItem = colorTheme;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setTextTheme(SettingsPresenter textTheme) {
        // Slot 2 routes to the SettingsPresenter overload in onFieldChange. The presenter is
        // stored in pageState and reaches the toolbar through bit 4.
        updateRegistration(2, textTheme);
        this.pageState = textTheme;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void refresh() {
    }
}
