package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;

/**
 * Binding of activity_credit_card. Dirty bits: 1 the navigation model, 2 a full rebind.
 */
public final class CreditCardBinding extends CreditCardActivityBinding {

    /** Slot 0 is the root, 1 the included toolbar, 2 the web view. */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);

    /** Binding slots of the views found by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        sViewsWithIds.put(R.id.webView, 2);
    }

    /** Bits of the values still to put on the views; all set until the first invalidateAll. */
    public long mDirtyFlags = -1L;

    /** The binding of the included toolbar. */
    public final ControlBarBinding toolbarBinding;

    /**
     * Maps the views of an inflated layout whose root is {@code root}.
     */
    public CreditCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private CreditCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (WebView) bindings[2]);
        this.toolbarBinding = (ControlBarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.toolbarBinding.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of the whole navigation model (field id 0) is bound.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setNavigationViewModel(SettingsPresenter navigationViewModel) {
        updateRegistration(0, navigationViewModel);
        this.navigationViewModel = navigationViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            this.toolbarBinding.setItemModel(this.navigationViewModel);
        }
        executeBindingsOn(this.toolbarBinding);
    }
}
