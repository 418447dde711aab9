/*
 * Abstract data-binding base for a detail screen that keeps its views in public final fields, from
 * header, price and date texts to a list, overlays, a venue header and a selected-goods panel. It
 * also holds the included control bar as a nested binding. It declares three model fields whose
 * setters are abstract, so a concrete subclass decides how each model reaches the views. Four
 * observable slots are reserved for those registrations.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.SettingsPresenter;

public abstract class DetailBinding2 extends ViewDataBinding
{
    public final RelativeLayout headerLayout;
    public final TextView dateText;
    public final Button cartButton;
    public final TextView priceText;
    public final Button saleButton;
    public final ImageView thumbnail;
    public final FrameLayout contentFrame;
    public final View topDivider;
    public final RecyclerView recyclerView;
    public final Button retryButton;
    public final RelativeLayout navigationLayout;
    public final LinearLayout footerLayout;
    public final View overlay;
    public final View overlayShadow;
    /**
     * This is a nested binding for the included control bar, not a view; its buttons and label are
     * reached through its own fields.
     */
    public final ControlBarBinding controlBar;
    public final TextView statusText;
    public final TextView countText;
    public final LinearLayout defaultHeader;
    public final LinearLayout selectionHeader;
    public final FrameLayout defaultContent;
    public final LinearLayout defaultFooter;
    public final LinearLayout defaultActions;
    public final LinearLayout selectionActions;
    public final TextView emptyView;
    public final LinearLayout venueHeader;
    public final ImageView venueIcon;
    public final TextView venueName;
    public final Button showListButton;
    public final Button thumbnailButton;
    public final Button closeButton;
    public final LinearLayout selectedGoodsList;
    public final View selectedGoodsBackground;

    /**
     * Public and null until set; this class assigns none of the three models itself.
     */
    public ActivityEventHandler stateModel;
    public SettingsPresenter itemModel;
    public CartPresenter viewModel;

    /**
     * Arguments are stored in the order they are declared, unlike ControlBarBinding. Many
     * parameters share a type, such as the LinearLayouts, Buttons and TextViews, so two swapped
     * arguments still compile but bind the wrong view.
     */
    public DetailBinding2(final Object dataBindingComponent, final View root, final RelativeLayout headerLayout, final TextView dateText, final Button cartButton, final TextView priceText, final Button saleButton, final ImageView thumbnail, final FrameLayout contentFrame, final View topDivider, final RecyclerView recyclerView, final Button retryButton, final RelativeLayout navigationLayout, final LinearLayout footerLayout, final View overlay, final View overlayShadow, final ControlBarBinding controlBar, final TextView statusText, final TextView countText,
            final LinearLayout defaultHeader, final LinearLayout selectionHeader, final FrameLayout defaultContent, final LinearLayout defaultFooter, final LinearLayout defaultActions, final LinearLayout selectionActions, final TextView emptyView, final LinearLayout venueHeader, final ImageView venueIcon, final TextView venueName, final Button showListButton, final Button thumbnailButton, final Button closeButton, final LinearLayout selectedGoodsList, final View selectedGoodsBackground)
    {
        // Four local observable slots, one more than the declared model fields; which slot holds
        // which model is fixed by the subclass's updateRegistration calls.
        super(dataBindingComponent, root, 4);
        this.headerLayout = headerLayout;
        this.dateText = dateText;
        this.cartButton = cartButton;
        this.priceText = priceText;
        this.saleButton = saleButton;
        this.thumbnail = thumbnail;
        this.contentFrame = contentFrame;
        this.topDivider = topDivider;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.navigationLayout = navigationLayout;
        this.footerLayout = footerLayout;
        this.overlay = overlay;
        this.overlayShadow = overlayShadow;
        // Stored as given; this constructor does not call setContainedBinding on it, which
        // MainDrawerBinding does for its own toolbar.
        this.controlBar = controlBar;
        this.statusText = statusText;
        this.countText = countText;
        this.defaultHeader = defaultHeader;
        this.selectionHeader = selectionHeader;
        this.defaultContent = defaultContent;
        this.defaultFooter = defaultFooter;
        this.defaultActions = defaultActions;
        this.selectionActions = selectionActions;
        this.emptyView = emptyView;
        this.venueHeader = venueHeader;
        this.venueIcon = venueIcon;
        this.venueName = venueName;
        this.showListButton = showListButton;
        this.thumbnailButton = thumbnailButton;
        this.closeButton = closeButton;
        this.selectedGoodsList = selectedGoodsList;
        this.selectedGoodsBackground = selectedGoodsBackground;
    }

    /**
     * Abstract, like the two setters below; the subclass defines whether each model is observed
     * and how a change to it schedules a rebind.
     */
    public abstract void setViewModel(final CartPresenter viewModel);

    public abstract void setItemModel(final SettingsPresenter itemModel);

    public abstract void setStateModel(final ActivityEventHandler stateModel);
}
