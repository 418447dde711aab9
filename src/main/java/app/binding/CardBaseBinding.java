/*
 * Abstract data-binding base for a card layout: it holds nine view references supplied by a
 * subclass constructor and declares two setters through which a concrete binding receives an event
 * handler and a detail view model. The fields behind those setters are public and not final, so
 * they hold whatever value was last assigned.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.presenter.DetailViewModel;

public abstract class CardBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final Button submitButton;

  public final RelativeLayout popupAbove;

  public final RelativeLayout popupBelow;

  public final ImageView badgeView;

  public final TextView labelText;

  public final View dividerView;

  public final TextView valueText;

  public final TextView captionText;

  /**
   * Starts null and holds whatever handler was last assigned, so code reading it must allow for
   * absence.
   */
  public ActivityEventHandler itemViewModel;

  public DetailViewModel viewModel;

  public CardBaseBinding(Object _bindingComponent, View _root, ImageView iconView,
      Button submitButton, RelativeLayout popupAbove, RelativeLayout popupBelow, ImageView badgeView,
      TextView labelText, View dividerView, TextView valueText, TextView captionText) {
    // The third argument reserves two observable-registration slots, the slot indexes a subclass
    // may pass to updateRegistration.
    super(_bindingComponent, _root, 2);
    this.iconView = iconView;
    this.submitButton = submitButton;
    this.popupAbove = popupAbove;
    this.popupBelow = popupBelow;
    this.badgeView = badgeView;
    this.labelText = labelText;
    this.dividerView = dividerView;
    this.valueText = valueText;
    this.captionText = captionText;
  }

  public abstract void setItemViewModel(ActivityEventHandler itemViewModel);

  public abstract void setDetailViewModel(DetailViewModel viewModel);
}
