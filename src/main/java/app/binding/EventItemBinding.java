/*
 * Binds a CampaignItem to a row made of an icon, a root layout and two text views. The setter and
 * the field-change callback set dirtyFlags bits and request a rebind. executeBindings takes and
 * clears the bits, computes only the values whose bits are set, and pushes them to the views. Bit
 * 64 from invalidateAll is in every mask, so a full refresh touches each view.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.text.DateFormat;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.viewmodel.CampaignItem;
import jp.pritedor.tour.kinkikids.R;
import util.DateFormats;

public final class EventItemBinding extends DialogBaseBinding {
   // Each bit marks a bound property that still has to be pushed to the views.
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;

   public EventItemBinding(DataBindingComponent component, View root) {
      // With no includes and no id table, the 4 mapped slots are filled only from binding tags.
      this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
   }

   private EventItemBinding(DataBindingComponent component, View root, Object[] views) {
      super(component, root, (ImageView)views[1], (TextView)views[3], (TextView)views[2]);
      this.iconView.setTag(null);
      this.rootLayout = (LinearLayout)views[0];
      this.rootLayout.setTag(null);
      this.titleText.setTag(null);
      this.subtitleText.setTag(null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Bit 1 covers a whole-object change (id 0) and a new item, and it is part of every mask. Ids
    * 44, 66, 143, 80 and 97 set bits 2, 4, 8, 16 and 32, one bit per computed value.
    */
   private boolean onCampaignItemChange(CampaignItem item, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 44) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == 66) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else if (fieldId == 143) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else if (fieldId == 80) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else if (fieldId == 97) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Take and clear under the lock; changes that arrive during the pass set fresh bits for
      // another pass.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      CampaignItem item = this.viewModel;
      String code = null;
      int backgroundColor;
      Bitmap image;
      String period;
      int textColor;
      if ((0x7fL & dirty) != 0L) {
         // With a non-null item, both colors come from the shared ThemeColors instance rather than
         // from the item, so the item only decides whether they are read; a null item gives 0.
         backgroundColor = (dirty & 0x43L) != 0L && item != null ? ThemeColors.Holder.INSTANCE.onError.value : 0;
         // decodeFile runs again whenever bit 4, 1 or 64 is set. It yields null when the file
         // cannot be decoded, and that null then clears the icon.
         image = (dirty & 0x45L) != 0L && item != null ? BitmapFactory.decodeFile(item.name) : null;
         if ((dirty & 0x61L) != 0L && item != null) {
            DateFormat format = DateFormats.getFormat("yyyy年M月d日(E)");
            // Both dates go through the same DateFormat, so start and end share one layout; a null
            // item leaves period null.
            period = format.format(item.startDate) + "〜" + format.format(item.endDate);
         } else {
            period = null;
         }

         if ((dirty & 0x49L) != 0L && item != null) {
            code = item.code;
         }

         if ((dirty & 0x51L) != 0L && item != null) {
            textColor = ThemeColors.Holder.INSTANCE.divider.value;
         } else {
            textColor = 0;
         }
      } else {
         textColor = 0;
         backgroundColor = 0;
         period = null;
         code = null;
         image = null;
      }

      // These masks are the decimal forms of those above: 69 = 0x45, 67 = 0x43, 97 = 0x61, 81 =
      // 0x51 and 73 = 0x49.
      if ((dirty & 69) != 0L) {
         this.iconView.setImageBitmap(image);
      }

      if ((dirty & 67) != 0L) {
         this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
      }

      if ((dirty & 97) != 0L) {
         TextBindingAdapter.setText(this.titleText, period);
      }

      if ((dirty & 81) != 0L) {
         this.titleText.setTextColor(textColor);
         this.subtitleText.setTextColor(textColor);
      }

      if ((dirty & 73) != 0L) {
         TextBindingAdapter.setText(this.subtitleText, code);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 64 alone is enough because every view mask in executeBindings includes it.
         this.dirtyFlags = 64L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Only slot 0, registered by setViewModel, is observed; changes from any other slot return
      // false.
      return localFieldId != 0 ? false : this.onCampaignItemChange((CampaignItem)object, fieldId);
   }

   @Override
   public final void setViewModel(CampaignItem item) {
      // Swaps the observed item in slot 0 before storing it, so changes on the old item no longer
      // mark this binding dirty.
      this.updateRegistration(0, item);
      this.viewModel = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(73);
      this.requestRebind();
   }
}
