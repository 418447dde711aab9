/*
 * Declares an abstract data-binding base for a list row. It keeps six view references and two
 * public variables, a DetailViewModel2 and an ActivityEventHandler, which subclasses set through
 * the two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.presenter.DetailViewModel2;

public abstract class BaseListBinding extends ViewDataBinding {
  public DetailViewModel2 item;
  public ActivityEventHandler category;
  public final ImageView imageView;
  public final Button moreButton;
  public final ImageView iconView;
  public final TextView nameText;
  public final TextView descText;
  public final TextView timeText;
  public BaseListBinding(Object _bindingComponent, View _root, ImageView imageView,
      Button moreButton, ImageView iconView, TextView nameText, TextView descText,
      TextView timeText) {
    // The 2 reserves two observable slots in ViewDataBinding, one more than the header base.
    super(_bindingComponent, _root, 2);
    this.imageView = imageView;
    this.moreButton = moreButton;
    this.iconView = iconView;
    this.nameText = nameText;
    this.descText = descText;
    this.timeText = timeText;
  }

  public abstract void setCategory(ActivityEventHandler category);

  public abstract void setItem(DetailViewModel2 item);
}
