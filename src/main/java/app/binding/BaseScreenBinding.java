/*
 * Declares an abstract data-binding base for a larger screen layout. The constructor stores about
 * twenty views, from text and buttons to a two-choice RadioGroup and nested layouts, plus the
 * binding of an included control bar. Three public variables (a QrCodePresenter, a
 * SettingsPresenter and an ActivityEventHandler) are left to subclasses to fill through the
 * matching abstract setters, which are the only behaviour declared here.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.QrCodePresenter;
import app.tour.presenter.SettingsPresenter;

public abstract class BaseScreenBinding extends ViewDataBinding {
  /**
   * These three variables are public and not final; subclasses set them through the setters at the
   * bottom.
   */
  public QrCodePresenter header;
  public SettingsPresenter item;
  public ActivityEventHandler category;
  public final TextView nameText;
  public final Button firstButton;
  public final TextView descText;
  public final Button secondButton;
  public final TextView countText;
  public final TextView timeText;
  public final FrameLayout imageFrame;
  public final ImageView photoView;
  public final FrameLayout badgeFrame;
  public final TextView labelText;
  public final RadioButton radioOne;
  public final Button actionButton;
  public final TextView descriptionText;
  public final ImageView iconView;
  /**
   * radioOne and radioTwo are the two RadioButtons held next to this group.
   */
  public final RadioGroup paymentGroup;
  public final RadioButton radioTwo;
  public final LinearLayout contentLayout;
  public final View dividerView;
  public final View contentView;
  public final LinearLayout descriptionContainer;
  /**
   * Kept as a nested binding object rather than a View, so the control bar's own views are reached
   * through it.
   */
  public final ControlBarBinding includedBinding;
  /**
   * The includedBinding argument comes before contentView and descriptionContainer in the
   * parameter list, so callers must follow this order exactly.
   */
  public BaseScreenBinding(Object _bindingComponent, View _root, TextView nameText,
      Button firstButton, TextView descText, Button secondButton, TextView countText,
      TextView timeText, FrameLayout imageFrame, ImageView photoView, FrameLayout badgeFrame,
      TextView labelText, RadioButton radioOne, Button actionButton, TextView descriptionText,
      ImageView iconView, RadioGroup paymentGroup, RadioButton radioTwo, LinearLayout contentLayout,
      View dividerView, ControlBarBinding includedBinding, View contentView,
      LinearLayout descriptionContainer) {
    // The 4 reserves four observable slots in ViewDataBinding, more than either of the other two
    // bases.
    super(_bindingComponent, _root, 4);
    this.nameText = nameText;
    this.firstButton = firstButton;
    this.descText = descText;
    this.secondButton = secondButton;
    this.countText = countText;
    this.timeText = timeText;
    this.imageFrame = imageFrame;
    this.photoView = photoView;
    this.badgeFrame = badgeFrame;
    this.labelText = labelText;
    this.radioOne = radioOne;
    this.actionButton = actionButton;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.paymentGroup = paymentGroup;
    this.radioTwo = radioTwo;
    this.contentLayout = contentLayout;
    this.dividerView = dividerView;
    this.includedBinding = includedBinding;
    this.contentView = contentView;
    this.descriptionContainer = descriptionContainer;
  }

  public abstract void setCategory(ActivityEventHandler category);

  public abstract void setItem(SettingsPresenter item);

  public abstract void setHeader(QrCodePresenter header);
}
