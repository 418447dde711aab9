/*
 * Abstract base for a list layout with a RecyclerView. It holds an event handler and a settings
 * presenter for subclasses, which implement the setters, including a setThirdModel that takes no
 * argument. The 3 passed up is its count of observable local fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class RecyclerViewBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;

    public ActivityEventHandler itemModel;

    public SettingsPresenter viewModel;

    public RecyclerViewBinding(Object bindingComponent, View view, RecyclerView recyclerView) {
        super(bindingComponent, view, 3);
        this.recyclerView = recyclerView;
    }

    public abstract void setItemModel(ActivityEventHandler item);

    public abstract void setSecondModel(SettingsPresenter second);

    public abstract void setThirdModel();
}
