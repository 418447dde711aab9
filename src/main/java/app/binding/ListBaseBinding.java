/*
 * Abstract binding base for a list screen: it keeps the RecyclerView and an empty-state text view
 * and declares setters for an event handler and a settings presenter, plus a no-argument extra
 * hook.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class ListBaseBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final TextView emptyText;

  public ActivityEventHandler itemViewModel;

  public SettingsPresenter pageViewModel;

  public ListBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView,
      TextView emptyText) {
    // Three observable slots; ListBindingImpl registers the handler in slot 0 and the presenter in
    // slot 2.
    super(_bindingComponent, _root, 3);
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  public abstract void setItemViewModel(ActivityEventHandler itemViewModel);

  public abstract void setPageViewModel(SettingsPresenter pageViewModel);

  public abstract void setExtraVariable();
}
