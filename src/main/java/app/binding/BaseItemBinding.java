/*
 * Declares the views and two bound model slots shared by a data-binding class for one layout. A
 * concrete subclass fills the views from its mapped view array and implements the setters, which
 * store the model and schedule a rebind. The views are final and set once in the constructor,
 * while the two model fields change only through the setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;

public abstract class BaseItemBinding extends ViewDataBinding {
   public final ImageView imageView;
   public final Button actionButton;
   public final TextView titleView;
   public final TextView subtitleView;
   public final ScrollView scrollView;
   public final TextView linkText;
   public final LinearLayout linkContainer;
   public final TextView footerView;
   public SettingsPresenter itemDetail;
   public ActivityEventHandler scheduleItem;

   public BaseItemBinding(Object component, View root, ImageView imageView, TextView titleView, Button actionButton, TextView subtitleView, ScrollView scrollView, TextView linkText, LinearLayout linkContainer, TextView footerView) {
      // Passes 3 as the number of observable slots a subclass may register through
      // updateRegistration.
      super(component, root, 3);
      this.imageView = imageView;
      this.titleView = titleView;
      this.actionButton = actionButton;
      this.subtitleView = subtitleView;
      this.scrollView = scrollView;
      this.linkText = linkText;
      this.linkContainer = linkContainer;
      this.footerView = footerView;
   }

   public abstract void onDataChanged();

   public abstract void setItemDetail(SettingsPresenter detail);

   public abstract void setScheduleItem(ActivityEventHandler handler);
}
