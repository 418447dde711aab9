package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.presenter.DetailViewModel2;

/**
 * Holds the list views; the two data fields stay null until assigned.
 */
public abstract class BaseListBinding extends ViewDataBinding {
  public DetailViewModel2 itemData;
  public ActivityEventHandler categoryData;
  public final ImageView thumbView;
  public final Button moreButton;
  public final ImageView iconView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView dateText;
  public BaseListBinding(Object _bindingComponent, View _root, ImageView thumbView,
      Button moreButton, ImageView iconView, TextView titleText, TextView subtitleText,
      TextView dateText) {
    // 2 observed local field slots, so subclass ids must be 0 or 1.
    super(_bindingComponent, _root, 2);
    this.thumbView = thumbView;
    this.moreButton = moreButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.dateText = dateText;
  }

  public abstract void setEventHandler(ActivityEventHandler eventHandler);

  public abstract void setDetailViewModel(DetailViewModel2 detailViewModel);
}
