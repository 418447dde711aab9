/*
 * Declares a binding around one RecyclerView with the same pageItem and pageState variables and
 * setters as the pager binding, plus an abstract refresh. The count 3 given to the parent reserves
 * three observable slots for a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class RecyclerBindingBase extends ViewDataBinding {
    public final RecyclerView recycler;

    public ActivityEventHandler pageItem;
    public SettingsPresenter pageState;

    public abstract void setColorTheme(ActivityEventHandler activityEventHandler);

    public abstract void setTextTheme(SettingsPresenter settingsPresenter);

    public abstract void refresh();


    public RecyclerBindingBase(Object _bindingComponent, View _root, RecyclerView recycler2) {
        super(_bindingComponent, _root, 3);
        this.recycler = recycler2;
    }
}
