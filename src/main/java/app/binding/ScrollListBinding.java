/*
 * Abstract binding base for a scrollable screen with a title, a footer and a RecyclerView inside a
 * ScrollView. It reserves two observable slots and leaves setItem and refreshContent to subclasses
 * such as ScrollRecyclerBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;

public abstract class ScrollListBinding extends ViewDataBinding {
   public ActivityEventHandler item;
   public final TextView footerText;
   public final RecyclerView recyclerView;
   public final ScrollView scrollView;
   public final TextView titleText;

   public ScrollListBinding(Object component, View view, TextView titleText, RecyclerView recyclerView, ScrollView scrollView, TextView footerText) {
      super(component, view, 2);
      this.titleText = titleText;
      this.recyclerView = recyclerView;
      this.scrollView = scrollView;
      this.footerText = footerText;
   }

   public abstract void refreshContent();

   public abstract void setItem(ActivityEventHandler item);
}
