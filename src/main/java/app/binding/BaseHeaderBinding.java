/*
 * Declares an abstract data-binding base for a one-title header: it holds the title TextView and a
 * public LineItem, and leaves setItem to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.LineItem;

public abstract class BaseHeaderBinding extends ViewDataBinding {
  public LineItem itemData;
  public final TextView titleText;
  public BaseHeaderBinding(Object _bindingComponent, View _root, TextView titleText) {
    // The 1 reserves one observable slot in ViewDataBinding for updateRegistration.
    super(_bindingComponent, _root, 1);
    this.titleText = titleText;
  }

  public abstract void setItem(LineItem lineItem);
}
