/*
 * Binds a title, a footer and a root background, with a RecyclerView inside a ScrollView, to an
 * ActivityEventHandler. setItem and field-change callbacks set bits in dirtyFlags; executeBindings
 * snapshots and clears them and repaints only what those bits select. The colours come from
 * ThemeColors, so the handler only decides whether they are applied (non-null) or zeroed.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.config.DisplayUtils;
import app.handler.ActivityEventHandler;
import jp.pritedor.tour.kinkikids.R;
import app.presenter.ItemsViewModel;
import app.data2.ThemeColors;

public final class ScrollRecyclerBinding extends ScrollListBinding {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;

   static {
      // scrollView and recyclerView are found by id at slots 3 and 4 of the mapped array, and the
      // other slots are read by layout tag.
      sViewsWithIds.put(R.id.scrollView, 3);
      sViewsWithIds.put(R.id.recyclerView, 4);
   }

   public ScrollRecyclerBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 5, null, sViewsWithIds));
   }

   private ScrollRecyclerBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextView)bindings[2], (RecyclerView)bindings[4], (ScrollView)bindings[3], (TextView)bindings[1]);
      this.titleText.setTag(null);
      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.footerText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Bit 1 marks the whole item, bit 4 field 83 (background) and bit 8 field 85 (text colour); 16
    * is the full rebind. Other fields return false.
    */
   private boolean onChangeItem(ActivityEventHandler item, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else if(fieldId == 83) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else if(fieldId == 85) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeList(ItemsViewModel list, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ActivityEventHandler item = this.item;
      int textColor = 0;
      int backgroundColor;
      // 0x1d joins the two masks. With a null item both colours stay 0, so the root gets a
      // transparent ColorDrawable and the texts get colour 0. Example: field 85 gives dirty 0x8,
      // which matches 0x19 only, so only the two text colours are reset.
      if((dirty & 0x1dL) != 0L) {
         // The background is the theme ripple colour at 0.9 alpha through
         // DisplayUtils.colorWithAlpha.
         backgroundColor = (dirty & 0x15L) != 0L && item != null ? DisplayUtils.colorWithAlpha(ThemeColors.Holder.INSTANCE.ripple.hex, 0.9D) : 0;
         if((dirty & 0x19L) != 0L && item != null) {
            textColor = ThemeColors.Holder.INSTANCE.tint.value;
         }
      } else {
         backgroundColor = 0;
      }

      if((dirty & 0x19L) != 0L) {
         this.titleText.setTextColor(textColor);
         this.footerText.setTextColor(textColor);
      }

      if((dirty & 0x15L) != 0L) {
         this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // 16 is the full-rebind bit and appears in both masks, so both colours are re-evaluated.
         this.dirtyFlags = 16L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            return false;
         } else {
            return this.onChangeList((ItemsViewModel)object, fieldId);
         }
      } else {
         return this.onChangeItem((ActivityEventHandler)object, fieldId);
      }
   }

   @Override
   public final void setItem(ActivityEventHandler item) {
      // Registers the handler in slot 0 and marks bit 1, which both masks contain, then notifies
      // property 25 and requests a rebind.
      this.updateRegistration(0, item);
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }

   @Override
   public final void refreshContent() {
   }
}
