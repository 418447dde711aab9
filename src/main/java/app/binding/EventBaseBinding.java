/*
 * Base for a binding that holds an image view, a title view, a date view and a Card field; the
 * constructor reserves one observable slot, and a subclass supplies setCard.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.Card;

public abstract class EventBaseBinding extends ViewDataBinding {
   public final TextView dateView;
   public final ImageView imageView;
   public Card event;
   public final TextView titleView;

   public EventBaseBinding(Object component, View root, ImageView imageView, TextView titleView, TextView dateView) {
      super(component, root, 1);
      this.imageView = imageView;
      this.titleView = titleView;
      this.dateView = dateView;
   }

   public abstract void setCard(Card card);
}
