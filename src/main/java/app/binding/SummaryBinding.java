/*
 * Base binding for a summary row, with a root LinearLayout, a FrameLayout container, three text
 * views and a BookItem that subclasses apply through setSummary.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.BookItem;

public abstract class SummaryBinding extends ViewDataBinding {

    public final LinearLayout root;
    public final FrameLayout container;
    public final TextView labelView;
    public final TextView valueView;
    public final TextView unitView;
    public BookItem item;

    public SummaryBinding(Object obj, View root, LinearLayout rootView, FrameLayout container, TextView summaryField, TextView subtitleField, TextView unitPriceField) {
        super(obj, root, 1);
        this.root = rootView;
        this.container = container;
        // Constructor parameters map in order: summaryField to labelView, subtitleField to
        // valueView and unitPriceField to unitView.
        this.labelView = summaryField;
        this.valueView = subtitleField;
        this.unitView = unitPriceField;
    }

    public abstract void setSummary(BookItem summary);
}
