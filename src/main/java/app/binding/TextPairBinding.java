/*
 * Abstract binding for a pair of text views fed by one DialogItem that a subclass stores through
 * setData. The 1 passed to super allows a single observed field.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DialogItem;

public abstract class TextPairBinding extends ViewDataBinding {
    public DialogItem data;
    public final TextView titleText;
    public final TextView subtitleText;

    public TextPairBinding(Object obj, View view, TextView textView, TextView textView2) {
        super(obj, view, 1);
        this.titleText = textView;
        this.subtitleText = textView2;
    }

    public abstract void setData(DialogItem dialogItem);
}
