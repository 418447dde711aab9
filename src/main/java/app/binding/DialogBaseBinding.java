/*
 * Abstract binding base for a dialog-style layout that keeps an icon and two text views and
 * declares one setter for a campaign item view model.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.CampaignItem;

public abstract class DialogBaseBinding extends ViewDataBinding {
  public final ImageView iconView;

  public final TextView titleText;

  public final TextView subtitleText;

  public CampaignItem viewModel;

  public DialogBaseBinding(Object _bindingComponent, View _root, ImageView iconView,
      TextView titleText, TextView subtitleText) {
    // Reserves a single observable-registration slot for updateRegistration.
    super(_bindingComponent, _root, 1);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setViewModel(CampaignItem viewModel);
}
