package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

/**
 * Base binding of activity_smart_ar: the AR area, which holds the camera and video views added at
 * run time and the instruction label, under the toolbar. Slot 0 holds the colour model, slot 1 the
 * toolbar's model.
 */
public abstract class ActivitySmartArBinding extends ViewDataBinding {

    /** Holds the AR area and the instruction label. */
    public final RelativeLayout rootView;

    /** The views of the AR reader are added here. */
    public final FrameLayout arContainer;

    /** Colours of the screen. */
    public ActivityEventHandler colorViewModel;

    /** The toolbar's model. */
    public SettingsPresenter commonNaviViewModel;

    /**
     * Takes the views the subclass mapped.
     */
    public ActivitySmartArBinding(Object bindingComponent, View root, RelativeLayout rootView, FrameLayout arContainer) {
        super(bindingComponent, root, 2);
        this.rootView = rootView;
        this.arContainer = arContainer;
    }

    /**
     * Sets the toolbar's model.
     */
    public abstract void setCommonNaviViewModel(SettingsPresenter commonNaviViewModel);

    /**
     * Sets the colour model.
     */
    public abstract void setColorViewModel(ActivityEventHandler colorViewModel);
}
