package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.CouponPresenter;
import app.tour.presenter.SettingsPresenter;

/**
 * Base binding of activity_term_of_service: the terms text, the licence text that the toggle
 * button shows and hides, and three models in observable slots 0 to 2.
 */
public abstract class TermOfServiceBinding extends ViewDataBinding {

    /** Shows or hides the licence text. */
    public final Button toggleButton;

    /** The licence text. */
    public final TextView titleText;

    /** The terms of service text. */
    public final TextView bodyText;

    /** Colours of the screen (slot 0). */
    public ActivityEventHandler itemModel;

    /** The toolbar's model (slot 1). */
    public SettingsPresenter viewModel;

    /** The screen's model, whose pending flag shows the licence (slot 2). */
    public CouponPresenter thirdModel;

    /**
     * Takes the views the subclass mapped.
     */
    public TermOfServiceBinding(Object bindingComponent, View root, Button toggleButton, TextView titleText, TextView bodyText) {
        super(bindingComponent, root, 3);
        this.toggleButton = toggleButton;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }

    /**
     * Sets the colour model.
     */
    public abstract void setItemModel(ActivityEventHandler itemModel);

    /**
     * Sets the toolbar's model.
     */
    public abstract void setSecondModel(SettingsPresenter viewModel);

    /**
     * Sets the screen's model.
     */
    public abstract void setThirdModel(CouponPresenter thirdModel);
}
