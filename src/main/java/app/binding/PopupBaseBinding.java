/*
 * Abstract popup binding that holds seven views passed up by a subclass, plus two data slots, a
 * handler and a main model, which subclasses fill through the two abstract setters. The 2 passed
 * to super is the count of local observable fields a subclass may register.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.presenter.MainViewModel;

public abstract class PopupBaseBinding extends ViewDataBinding {
    /**
     * Both data fields stay null until a subclass setter stores a value, so binding code must
     * allow for null.
     */
    public MainViewModel secondaryData;
    public ActivityEventHandler primaryData;
    public final ImageView image;
    public final Button button;
    public final RelativeLayout container;
    public final ImageView closeIcon;
    public final TextView titleText;
    public final View divider;
    public final TextView subtitleText;

    public PopupBaseBinding(Object obj, View view, ImageView imageView, Button button, RelativeLayout relativeLayout, ImageView imageView2, TextView textView, View view2, TextView textView2) {
        super(obj, view, 2);
        this.image = imageView;
        this.button = button;
        this.container = relativeLayout;
        this.closeIcon = imageView2;
        this.titleText = textView;
        this.divider = view2;
        this.subtitleText = textView2;
    }

    public abstract void setPrimaryData(ActivityEventHandler popupViewModel);

    public abstract void setSecondaryData(MainViewModel mainViewModel);
}
