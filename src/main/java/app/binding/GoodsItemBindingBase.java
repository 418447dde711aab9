package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ThumbnailViewModel;

/**
 * Base for a goods row. Slot 0 watches the thumbnail URL field of the item and slot 1 watches the
 * item itself.
 */
public abstract class GoodsItemBindingBase extends ViewDataBinding {
    public final ImageView icon;
    public ThumbnailViewModel item;
    public final LinearLayout main;
    public final FrameLayout panel;
    public final View position;
    public final TextView titleText;
    public final ImageView thumbnail;

    public abstract void setItem(ThumbnailViewModel thumbnailViewModel);

    /**
     * The views arrive in this argument order, which differs from their binding indexes;
     * GoodsItemBinding reads each view from its own index.
     */
    public GoodsItemBindingBase(Object _bindingComponent, View _root, ImageView icon2, TextView titleText2, LinearLayout main2, ImageView thumbnail2, FrameLayout panel2, View position2) {
        super(_bindingComponent, _root, 2);
        this.icon = icon2;
        this.titleText = titleText2;
        this.main = main2;
        this.thumbnail = thumbnail2;
        this.panel = panel2;
        this.position = position2;
    }
}
