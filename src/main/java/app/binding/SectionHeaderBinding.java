/*
 * Binds a header row to one observable DialogItem in slot 0: the container tint, the divider
 * colour, two texts and their shared colour. Each DialogItem field maps to one dirty bit, and
 * executeBindings reads only the values whose bits are set. The three colours come from
 * ThemeColors rather than from the item.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import jp.pritedor.tour.kinkikids.R;
import app.data2.ThemeColors;
import app.viewmodel.DialogItem;

public final class SectionHeaderBinding extends TextPairBinding {
   public long dirtyFlags = -1L;
   public final LinearLayout container;
   public final View divider;

   public SectionHeaderBinding(DataBindingComponent component, View view) {
      // No id table is passed, so all four view slots are located by layout tag; slots 3 and 1 go
      // to the superclass as its two text views.
      this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
   }

   private SectionHeaderBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (TextView)bindings[3], (TextView)bindings[1]);
      this.container = (LinearLayout)bindings[0];
      this.container.setTag(null);
      this.divider = (View)bindings[2];
      this.divider.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      DialogItem item = this.data;
      int backgroundColor = 0;
      String body;
      int textColor;
      String title;
      int dividerColor;
      // Theme colours are only applied once an item is bound.
      if((dirty & 0x7fL) != 0L) {
         // Bits are mapped as follows: 1 whole item, 2 field 75 background, 4 field 59 title, 8
         // field 80 text colour, 16 field 76 divider, 32 field 27 body, 64 full rebind. Example:
         // field 59 sets 0x4, which matches only 0x45, so only item.title is read and written to
         // subtitleText.
         body = (dirty & 0x61L) != 0L && item != null ? item.body : null;
         backgroundColor = (dirty & 0x43L) != 0L && item != null ? ThemeColors.Holder.INSTANCE.white.value : 0;
         textColor = (dirty & 0x49L) != 0L && item != null ? ThemeColors.Holder.INSTANCE.divider.value : 0;
         dividerColor = (dirty & 0x51L) != 0L && item != null ? ThemeColors.Holder.INSTANCE.lightGrey.value : 0;
         title = (dirty & 0x45L) != 0L && item != null ? item.title : null;
      } else {
         // When no bit in 0x7f is set, none of the masks below can match, so these defaults never
         // reach a view.
         title = null;
         body = null;
         dividerColor = 0;
         textColor = 0;
      }

      // setBackgroundTintList exists only from API 21, so on older devices the tint is not
      // applied.
      if((dirty & 0x43L) != 0L && ViewDataBinding.SDK_INT >= 21) {
         this.container.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
      }

      if((dirty & 0x51L) != 0L) {
         this.divider.setBackground(new ColorDrawable(dividerColor));
      }

      if((dirty & 0x61L) != 0L) {
         TextBindingAdapter.setText(this.titleText, body);
      }

      if((dirty & 0x49L) != 0L) {
         this.titleText.setTextColor(textColor);
         this.subtitleText.setTextColor(textColor);
      }

      if((dirty & 0x45L) != 0L) {
         TextBindingAdapter.setText(this.subtitleText, title);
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
         // 64 is the full-rebind bit, shared by every mask.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         return false;
      } else {
         DialogItem item = (DialogItem)object;
         if(fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
            }
         } else if(fieldId == 75) {
            synchronized(this) {
               this.dirtyFlags |= 2L;
            }
         } else if(fieldId == 59) {
            synchronized(this) {
               this.dirtyFlags |= 4L;
            }
         } else if(fieldId == 80) {
            synchronized(this) {
               this.dirtyFlags |= 8L;
            }
         } else if(fieldId == 76) {
            synchronized(this) {
               this.dirtyFlags |= 16L;
            }
         } else {
            if(fieldId != 27) {
               return false;
            }

            synchronized(this) {
               this.dirtyFlags |= 32L;
            }
         }

         return true;
      }
   }

   @Override
   public final void setData(DialogItem data) {
      // Registers the new item in slot 0 and sets bit 1, which is in every mask, so all five
      // values are recomputed; it then notifies property 73 and schedules a rebind.
      this.updateRegistration(0, data);
      this.data = data;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(73);
      this.requestRebind();
   }
}
