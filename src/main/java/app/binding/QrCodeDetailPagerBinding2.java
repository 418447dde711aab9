package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.SummaryViewModel;

/**
 * Base binding of fragment_qr_code_detail_pager: the list of chosen goods under a header with two
 * columns. The view model is held in observable slot 0.
 */
public abstract class QrCodeDetailPagerBinding2 extends ViewDataBinding {

    /** Left column of the list header. */
    public final View leftColumn;

    /** Right column of the list header. */
    public final View rightColumn;

    /** The chosen goods. */
    public final RecyclerView recyclerView;

    /** The pager's model. */
    public SummaryViewModel viewModel;

    /**
     * Takes the views the subclass mapped.
     */
    public QrCodeDetailPagerBinding2(Object bindingComponent, View root, View leftColumn, View rightColumn, RecyclerView recyclerView) {
        super(bindingComponent, root, 1);
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.recyclerView = recyclerView;
    }

    /**
     * Sets the pager's model.
     */
    public abstract void setViewModel(SummaryViewModel viewModel);
}
