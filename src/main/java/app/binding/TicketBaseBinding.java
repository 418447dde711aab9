/*
 * Abstract binding base for a ticket screen that holds title, image, subtitle, divider and footer
 * views. It declares setters for an event handler and a settings presenter, plus a no-argument
 * extra hook that TicketQrBindingImpl leaves empty.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class TicketBaseBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final View dividerView;

  public final TextView footerView;

  public ActivityEventHandler itemViewModel;

  public SettingsPresenter pageViewModel;

  public TicketBaseBinding(Object _bindingComponent, View _root, TextView titleView,
      ImageView imageView, TextView subtitleView, View dividerView, TextView footerView) {
    // Three observable slots; TicketQrBindingImpl uses slot 0 for the handler, 1 for the settings
    // presenter and 2 for a language presenter.
    super(_bindingComponent, _root, 3);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.footerView = footerView;
  }

  public abstract void setItemViewModel(ActivityEventHandler itemViewModel);

  public abstract void setPageViewModel(SettingsPresenter pageViewModel);

  public abstract void setExtraVariable();
}
