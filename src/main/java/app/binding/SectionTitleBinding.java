/*
 * Abstract binding base holding one title TextView and a DialogItem, with a single observable
 * slot; subclasses implement setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.DialogItem;

public abstract class SectionTitleBinding extends ViewDataBinding {
   public DialogItem item;
   public final TextView titleText;

   public SectionTitleBinding(Object component, View view, TextView titleText) {
      super(component, view, 1);
      this.titleText = titleText;
   }

   public abstract void setItem(DialogItem item);
}
