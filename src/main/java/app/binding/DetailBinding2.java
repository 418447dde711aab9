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

import app.base.ActivityEventHandler;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.SettingsPresenter;

/**
 * Base for a detail screen. It holds the views as final fields set once in the constructor, plus
 * three models that subclasses assign in the abstract setters.
 */
public abstract class DetailBinding2 extends ViewDataBinding
{
    public final RelativeLayout headerLayout;
    public final TextView headerText;
    public final Button reserveButton;
    public final TextView subtitleText;
    public final Button shareButton;
    public final ImageView imageView;
    public final FrameLayout frameLayout;
    public final View topDivider;
    public final RecyclerView recyclerView;
    public final Button moreButton;
    public final RelativeLayout navigationLayout;
    public final LinearLayout mainLayout;
    public final View bottomDivider;
    public final View overlayView;
    /**
     * This is the binding of the included control bar, not a plain view.
     */
    public final ControlBarBinding controlBar;
    public final TextView positionText;
    public final TextView titleText;

    public ActivityEventHandler viewModel;
    public SettingsPresenter itemModel;
    public CartPresenter stateModel;

    /**
     * Views are taken in the same order as the fields are declared, and positional callers must
     * keep that order.
     */
    public DetailBinding2(final Object dataBindingComponent, final View root, final RelativeLayout headerLayout, final TextView headerText, final Button reserveButton, final TextView subtitleText, final Button shareButton, final ImageView imageView, final FrameLayout frameLayout, final View topDivider, final RecyclerView recyclerView, final Button moreButton, final RelativeLayout navigationLayout, final LinearLayout mainLayout, final View bottomDivider, final View overlayView, final ControlBarBinding controlBar, final TextView positionText, final TextView titleText)
    {
        // 4 is the number of observed local field slots passed to ViewDataBinding.
        super(dataBindingComponent, root, 4);
        this.headerLayout = headerLayout;
        this.headerText = headerText;
        this.reserveButton = reserveButton;
        this.subtitleText = subtitleText;
        this.shareButton = shareButton;
        this.imageView = imageView;
        this.frameLayout = frameLayout;
        this.topDivider = topDivider;
        this.recyclerView = recyclerView;
        this.moreButton = moreButton;
        this.navigationLayout = navigationLayout;
        this.mainLayout = mainLayout;
        this.bottomDivider = bottomDivider;
        this.overlayView = overlayView;
        this.controlBar = controlBar;
        this.positionText = positionText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(final ActivityEventHandler viewModel);

    public abstract void setItemModel(final SettingsPresenter itemModel);

    public abstract void setStateModel(final CartPresenter stateModel);
}
