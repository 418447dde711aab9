/*
 * Declares the views and the item variable shared by the goods row binding, all filled from the
 * slots the subclass maps. The count 2 passed to the parent reserves the two observable slots the
 * subclass registers, the item and its textObservable.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ThumbnailViewModel;

public abstract class GoodsItemBindingBase extends ViewDataBinding {
    public final ImageView icon;
    /**
     * Set only through the subclass's setItem, which also moves the change observer to the new
     * item.
     */
    public ThumbnailViewModel item;
    public final LinearLayout menu;
    public final FrameLayout contentFrame;
    public final View positionPanel;
    public final TextView titleText;
    public final ImageView image;
    public final ImageView rootRow;

    public abstract void setItem(ThumbnailViewModel thumbnailViewModel);

    public GoodsItemBindingBase(Object _bindingComponent, View _root, ImageView icon2, TextView titleText2, LinearLayout menu2, ImageView image2, FrameLayout contentFrame2, View positionPanel2, ImageView rootRow2) {
        super(_bindingComponent, _root, 2);
        this.icon = icon2;
        this.titleText = titleText2;
        this.menu = menu2;
        this.image = image2;
        this.contentFrame = contentFrame2;
        this.positionPanel = positionPanel2;
        this.rootRow = rootRow2;
    }
}
