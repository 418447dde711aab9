package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.SummaryViewModel;
import jp.pritedor.tour.kinkikids.R;

/**
 * Binding of fragment_qr_code_detail_pager. The layout binds no expression; the view model is
 * registered so that its changes mark the binding dirty. Dirty bits: 1 the view model, 2 a full
 * rebind.
 */
public final class QrCodeDetailPagerBinding extends QrCodeDetailPagerBinding2 {

    /** Binding slots of the views found by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_column, 1);
        sViewsWithIds.put(R.id.right_column, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }

    /** Bits of the values still to put on the views; all set until the first invalidateAll. */
    public long mDirtyFlags = -1L;

    /**
     * Maps the views of an inflated layout whose root is {@code root}.
     */
    public QrCodeDetailPagerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private QrCodeDetailPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3]);
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(SummaryViewModel viewModel) {
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
