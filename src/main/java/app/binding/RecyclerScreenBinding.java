/*
 * Abstract base for a screen binding that has a RecyclerView and two layout variables, an
 * ActivityEventHandler item and a SettingsPresenter. Subclasses store the variables through the
 * setters and read them when they bind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public ActivityEventHandler item;
    public SettingsPresenter settings;

    public abstract void setItem(ActivityEventHandler activityEventHandler);

    public abstract void setSettings(SettingsPresenter settingsPresenter);

    public abstract void clearVariables();

    public RecyclerScreenBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
        // Reserves three observable slots for the subclasses' updateRegistration calls.
        super(bindingComponent, root, 3);
        this.recyclerView = recyclerView;
    }
}
