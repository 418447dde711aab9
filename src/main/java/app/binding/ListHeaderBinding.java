/*
 * Base binding for a header row. It holds a label text view, an icon text view, a RecyclerView and
 * a TotalsViewModel, and subclasses apply the model through setList.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.presenter.TotalsViewModel;

public abstract class ListHeaderBinding extends ViewDataBinding {

    public static final int ITEM_TYPE = 0;

    public final TextView headerLabel;
    public final TextView headerIcon;
    public final RecyclerView recyclerView;
    public TotalsViewModel item;

    public ListHeaderBinding(Object obj, View root, TextView headerLabel, TextView headerIcon, RecyclerView rv) {
        // The 1 reserves one observed slot in the base class, for the header's model.
        super(obj, root, 1);
        this.headerLabel = headerLabel;
        this.headerIcon = headerIcon;
        this.recyclerView = rv;
    }

    public abstract void setList(TotalsViewModel list);
}
