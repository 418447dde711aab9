/*
 * Binds a page made of a web view and an included toolbar binding, and passes the settings
 * presenter down to that toolbar. setItem and onFieldChange set bits in dirtyFlags.
 * executeBindings forwards the presenter when bit 2 or 4 is set and then always runs the toolbar's
 * own pending bindings. invalidateAll and hasPendingBindings also reach into the toolbar, so both
 * bindings are invalidated and checked together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.tour.presenter.SettingsPresenter;
import app.tour.presenter.ThemePresenter;
import jp.pritedor.tour.kinkikids.R;

public final class WebPageBinding extends WebViewBinding {
    /**
     * Sized to the three binding slots. The static block records that slot 0, the root, includes
     * the toolbar layout into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray viewIds;
    /**
     * Bit 2 marks the settings presenter and bit 4 is the full rebind; executeBindings reads both
     * through mask 6. The initial -1 is replaced by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;
    public final ControlBarBinding toolbarBinding;

    static {
        includes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.webView, 2);
    }

    public WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private WebPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (WebView) bindings[2]);
        toolbarBinding = (ControlBarBinding) bindings[1];
        // Registers the included toolbar binding as a child of this one when mapBindings found it.
        if (toolbarBinding != null) {
            setContainedBinding(toolbarBinding);
        }
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Local field 0 holds a ThemePresenter and field 1 the SettingsPresenter registered by
        // setItem. Each one counts only field id 0, meaning the whole object changed.
        switch (localFieldId) {
            case 0:
                ThemePresenter themePresenter = (ThemePresenter) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1;
                    }
                    return true;

                }
                return false;

            case 1: {
                SettingsPresenter settingsPresenter = (SettingsPresenter) obj;
                if (fieldId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }


    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        SettingsPresenter item = this.item;
        // 6 is bit 2 or bit 4: a new presenter or a full rebind.
        if ((flags & 6) != 0L) {
            this.toolbarBinding.setItemModel(item);
        }
        // This runs on every pass, so the toolbar's pending changes are applied even when this
        // binding had no bits set.
        executeBindingsOn(toolbarBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work when the toolbar has some, even though this binding's own bits are
        // clear.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone replaces any pending bits, and the toolbar is invalidated as well so it
            // rebinds fully too.
            dirtyFlags = 4;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final void setItem(SettingsPresenter item) {
        // Local id 1 routes the presenter's changes to case 1 of onFieldChange, which sets the
        // same bit 2 as below.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    public final void refreshWeb() {}
}
