/*
 * Binds a screen layout to two models: an ActivityEventHandler that supplies colors, and a
 * SettingsPresenter that is passed on to an included toolbar binding. Setters and field-change
 * callbacks only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits, updates just the views whose bits are set, then runs the toolbar binding.
 * Local slot 0 holds the handler and slot 1 the presenter, and invalidateAll's bit 128 is in every
 * mask, so a full refresh reaches every view.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;
import app.tour.presenter.ShopPresenter;
import jp.pritedor.tour.kinkikids.R;

public final class DetailBinding3 extends BaseItemBinding {
   public static final ViewDataBinding.IncludedLayouts include = new ViewDataBinding.IncludedLayouts(12);
   public static final SparseIntArray sViewsWithIds;
   // Each bit marks a bound property that still has to be pushed to the views.
   public long dirtyFlags = -1L;
   public final ControlBarBinding toolbarBinding;
   public final LinearLayout contentLayout2;
   public final TextView startLabel;
   public final TextView endLabel;

   static {
      // The "toolbar" include inside root view 0 fills slot 7 with a ControlBarBinding for
      // R.layout.toolbar.
      include.setIncludes(0, new String[]{"toolbar"}, new int[]{7}, new int[]{R.layout.toolbar});
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.scroll_view, 8);
      sViewsWithIds.put(R.id.info_image, 9);
      sViewsWithIds.put(R.id.serial_number_view, 10);
      sViewsWithIds.put(R.id.serial_number, 11);
   }

   public DetailBinding3(DataBindingComponent component, View root) {
      // mapBindings walks the root's view tree once and returns the views indexed by slot: tagged
      // views fill slots 0 to 7 and the id table fills 8 to 11, so the private constructor can
      // cast each entry.
      this(component, root, ViewDataBinding.mapBindings(component, root, 12, include, sViewsWithIds));
   }

   private DetailBinding3(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (ImageView)views[9], (TextView)views[1], (Button)views[6], (TextView)views[3], (ScrollView)views[8], (TextView)views[11], (LinearLayout)views[10], (TextView)views[2]);
      this.titleView.setTag(null);
      this.actionButton.setTag(null);
      this.toolbarBinding = (ControlBarBinding)views[7];
      ControlBarBinding toolbar = this.toolbarBinding;
      if (toolbar != null) {
         setContainedBinding(toolbar);
      }

      this.contentLayout2 = (LinearLayout)views[0];
      this.contentLayout2.setTag(null);
      this.startLabel = (TextView)views[4];
      this.startLabel.setTag(null);
      this.endLabel = (TextView)views[5];
      this.endLabel.setTag(null);
      this.subtitleView.setTag(null);
      this.footerView.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Maps a change on the handler in slot 0 to a dirty bit. Id 0 marks the whole object changed
    * and sets bit 1, the same bit setScheduleItem sets; ids 44, 45, 102 and 104 set bits 8, 16, 32
    * and 64. Any other id returns false, so no rebind is requested.
    */
   private boolean onScheduleItemChange(ActivityEventHandler handler, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 44) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else if (fieldId == 45) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else if (fieldId == 102) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else if (fieldId == 104) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      } else {
         return false;
      }
   }

   private boolean onShopPresenterChange(ShopPresenter presenter, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * An id-0 change on the presenter sets bit 2, which executeBindings turns into a fresh
    * setItemModel on the toolbar.
    */
   private boolean onItemDetailChange(SettingsPresenter detail, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Snapshot and clear under the lock, so bits set by another thread during this pass survive
      // for the next pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ActivityEventHandler handler = this.scheduleItem;
      SettingsPresenter detail = this.itemDetail;
      int backgroundColor;
      int textColor;
      int buttonTextColor;
      int buttonColor;
      if ((249L & dirty) != 0L) {
         // Each color is read only when its own bit, the new-handler bit or the invalidate bit is
         // set. For example, 137 = 128 + 8 + 1, so the background is re-read on invalidateAll, on
         // a field 44 change or on a new handler. A null handler yields 0, a fully transparent
         // color.
         backgroundColor = (137L & dirty) != 0L && handler != null ? handler.getBackgroundColor() : 0;
         buttonTextColor = (193L & dirty) != 0L && handler != null ? handler.getButtonTextColor() : 0;
         buttonColor = (161L & dirty) != 0L && handler != null ? handler.getButtonColor() : 0;
         textColor = (145L & dirty) != 0L && handler != null ? handler.getTextColor() : 0;
      } else {
         textColor = 0;
         buttonColor = 0;
         buttonTextColor = 0;
         backgroundColor = 0;
      }

      // 130 = 128 + 2, so the toolbar gets the presenter again after invalidateAll or any
      // presenter change, even when the presenter is null.
      long detailDirty = dirty & 130L;
      if ((145L & dirty) != 0L) {
         this.titleView.setTextColor(textColor);
         this.startLabel.setTextColor(textColor);
         this.endLabel.setTextColor(textColor);
         this.subtitleView.setTextColor(textColor);
         this.footerView.setTextColor(textColor);
      }

      if ((161L & dirty) != 0L) {
         this.actionButton.setBackground(new ColorDrawable(buttonColor));
      }

      if ((193L & dirty) != 0L) {
         this.actionButton.setTextColor(buttonTextColor);
      }

      if (detailDirty != 0L) {
         this.toolbarBinding.setItemModel(detail);
      }

      if ((137L & dirty) != 0L) {
         this.contentLayout2.setBackground(new ColorDrawable(backgroundColor));
      }

      // Runs the toolbar's pending bindings in this same pass, after setItemModel above has handed
      // it the current presenter.
      executeBindingsOn(this.toolbarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         // Pending work in the included toolbar also counts, so callers wait for both bindings.
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      if (this.toolbarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Replaces the flags rather than ORing them; bit 128 alone is enough because every mask
         // in executeBindings contains it.
         this.dirtyFlags = 128L;
      }

      // The toolbar is invalidated separately because its views are not covered by this binding's
      // bits.
      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot numbers match the updateRegistration calls: 0 is the handler and 1 the presenter.
      // Slot 2 is cast to ShopPresenter, and any other slot is ignored.
      if (localFieldId != 0) {
         if (localFieldId != 1) {
            return localFieldId != 2 ? false : this.onShopPresenterChange((ShopPresenter)object, fieldId);
         } else {
            return this.onItemDetailChange((SettingsPresenter)object, fieldId);
         }
      } else {
         return this.onScheduleItemChange((ActivityEventHandler)object, fieldId);
      }
   }

   @Override
   public final void onDataChanged() {
   }

   @Override
   public final void setItemDetail(SettingsPresenter detail) {
      // updateRegistration stops observing the previous presenter in slot 1 and observes the new
      // one, so later changes arrive through onFieldChange.
      this.updateRegistration(1, detail);
      this.itemDetail = detail;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      // Notifies observers of this binding that its own bound property changed, then schedules
      // executeBindings.
      this.notifyPropertyChanged(89);
      this.requestRebind();
   }

   @Override
   public final void setScheduleItem(ActivityEventHandler handler) {
      // Uses the same steps for the handler in slot 0. Bit 1 is part of every color mask, so all
      // four colors are re-read.
      this.updateRegistration(0, handler);
      this.scheduleItem = handler;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }
}
