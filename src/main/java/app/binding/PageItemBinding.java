/*
 * Base binding for one page row: a RelativeLayout root and a QuantityViewModel that subclasses
 * apply through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.presenter.QuantityViewModel;

public abstract class PageItemBinding extends ViewDataBinding {

    public final RelativeLayout root;

    public QuantityViewModel item;

    public PageItemBinding(Object obj, View root, RelativeLayout rootView) {
        super(obj, root, 1);
        this.root = rootView;
    }

    public abstract void setItem(QuantityViewModel item);
}
