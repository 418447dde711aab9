/*
 * Abstract data-binding base for a row layout. It keeps final references to the row's panels,
 * three icons, content frame, footer and three text views, plus a mutable PageViewModel that a
 * subclass stores through setViewModel. The constructor only records the views it is handed; a
 * concrete subclass supplies them and does the binding work.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.PageViewModel;

public abstract class ItemBaseBinding extends ViewDataBinding {
    /**
     * Not final: this is the layout variable that setViewModel replaces, while every view
     * reference below is fixed at construction.
     */
    public PageViewModel viewModel;
    public final LinearLayout leftPanel;
    public final ImageView iconFirst;
    public final ImageView iconSecond;
    public final ImageView iconThird;
    public final FrameLayout contentFrame;
    public final LinearLayout rightPanel;
    public final LinearLayout detailPanel;
    public final RelativeLayout footer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final LinearLayout rootRow;

    public abstract void setViewModel(PageViewModel viewModel);

    public ItemBaseBinding(Object bindingComponent, View root, LinearLayout leftPanel, ImageView iconFirst, ImageView iconSecond,
                           ImageView iconThird, FrameLayout contentFrame, LinearLayout rightPanel, LinearLayout detailPanel,
                           RelativeLayout footer, TextView titleText, TextView subtitleText, TextView detailText, LinearLayout rootRow) {
        // The third argument is the data-binding local field count, which gives a subclass two
        // observable slots for updateRegistration.
        super(bindingComponent, root, 2);
        this.leftPanel = leftPanel;
        this.iconFirst = iconFirst;
        this.iconSecond = iconSecond;
        this.iconThird = iconThird;
        this.contentFrame = contentFrame;
        this.rightPanel = rightPanel;
        this.detailPanel = detailPanel;
        this.footer = footer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.rootRow = rootRow;
    }
}
