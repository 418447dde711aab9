/*
 * Abstract binding base for a list screen. It keeps the RecyclerView, a SettingsPresenter and an
 * ActivityEventHandler, and reserves three observable slots through the superclass constructor.
 * Refreshing and both setters are left to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class ListScreenBinding2 extends ViewDataBinding {
   public SettingsPresenter list;
   public final RecyclerView recyclerView;
   public ActivityEventHandler item;

   public ListScreenBinding2(Object component, View view, RecyclerView recyclerView) {
      super(component, view, 3);
      this.recyclerView = recyclerView;
   }

   public abstract void refreshList();

   public abstract void setItem(ActivityEventHandler item);

   public abstract void setList(SettingsPresenter list);
}
