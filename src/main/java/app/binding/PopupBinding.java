/*
 * Binds a popup layout to two models: an ActivityEventHandler for the submit button colors, and a
 * DetailViewModel for the image, the time texts, the title and which time section is shown. Slot 0
 * holds the handler and slot 1 the detail model; their setters and change callbacks only set
 * dirtyFlags bits and request a rebind. executeBindings takes and clears the bits and computes
 * each value only when its own bit, its model's bit or the invalidate bit 2048 is set. It then
 * writes only the views those bits cover, and one line color from ThemeColors tints many text and
 * divider views together.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.handler.ActivityEventHandler;
import app.presenter.DetailViewModel;
import jp.pritedor.tour.kinkikids.R;

public final class PopupBinding extends CardBaseBinding {
   /**
    * Views located by id rather than by binding tag fill slots 17 to 22 of the 23 mapped slots.
    */
   public static final SparseIntArray sViewsWithIds;
   // Each bit marks a bound property that still has to be pushed to the views.
   public long dirtyFlags = -1L;
   public final TextView popupAbovePrice;
   public final View popupAboveUnderBar;
   public final TextView popupAboveSubtitle;
   public final RelativeLayout popupBase;
   public final LinearLayout endTimeLayout;
   public final TextView popupBelowPrice;
   public final View popupBelowSubtitle;
   public final View popupBelowUnderBar;
   public final TextView popupBelowUppderSub;
   public final LinearLayout popupBelowUppderbar;

   static {
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.base_layout, 17);
      sViewsWithIds.put(R.id.popup_above, 18);
      sViewsWithIds.put(R.id.base_image, 19);
      sViewsWithIds.put(R.id.popup_below, 20);
      sViewsWithIds.put(R.id.below_base_image, 21);
      sViewsWithIds.put(R.id.popup_below_title, 22);
   }

   public PopupBinding(DataBindingComponent component, View root) {
      this(component, root, ViewDataBinding.mapBindings(component, root, 23, null, sViewsWithIds));
   }

   private PopupBinding(DataBindingComponent component, View root, Object[] views) {
      // Slots 18, 20 and 22 come from the id table above; the other views passed here come from
      // binding tags.
      super(component, root, (ImageView)views[1], (Button)views[3], (RelativeLayout)views[18], (RelativeLayout)views[20], (ImageView)views[22], (TextView)views[14], (View)views[15], (TextView)views[16], (TextView)views[2]);
      ImageView baseImage = (ImageView)views[19];
      LinearLayout baseLayout = (LinearLayout)views[17];
      ImageView belowBaseImage = (ImageView)views[21];
      // Each tagged view has its binding tag cleared once mapBindings has located it.
      this.iconView.setTag(null);
      this.submitButton.setTag(null);
      RelativeLayout rootLayout = (RelativeLayout)views[0];
      rootLayout.setTag(null);
      this.popupAbovePrice = (TextView)views[10];
      this.popupAbovePrice.setTag(null);
      this.popupAboveUnderBar = (View)views[11];
      this.popupAboveUnderBar.setTag(null);
      this.popupAboveSubtitle = (TextView)views[12];
      this.popupAboveSubtitle.setTag(null);
      this.popupBase = (RelativeLayout)views[13];
      this.popupBase.setTag(null);
      this.endTimeLayout = (LinearLayout)views[4];
      this.endTimeLayout.setTag(null);
      this.popupBelowPrice = (TextView)views[5];
      this.popupBelowPrice.setTag(null);
      this.popupBelowSubtitle = (View)views[6];
      this.popupBelowSubtitle.setTag(null);
      this.popupBelowUnderBar = (View)views[7];
      this.popupBelowUnderBar.setTag(null);
      this.popupBelowUppderSub = (TextView)views[8];
      this.popupBelowUppderSub.setTag(null);
      this.popupBelowUppderbar = (LinearLayout)views[9];
      this.popupBelowUppderbar.setTag(null);
      this.labelText.setTag(null);
      this.dividerView.setTag(null);
      this.valueText.setTag(null);
      this.captionText.setTag(null);
      // Registers this binding on the root so it can be looked up from that view, then marks
      // everything dirty for the first pass.
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Handler changes: id 0 sets bit 1, which every handler-driven mask shares. Ids 99, 102 and 104
    * set bits 4, 8 and 16, which drive the line color, the button color and the button text color.
    */
   private boolean onItemViewModelChange(ActivityEventHandler handler, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
            return true;
         }
      } else if (fieldId == 99) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      } else if (fieldId == 102) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
            return true;
         }
      } else if (fieldId == 104) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
            return true;
         }
      } else {
         return false;
      }
   }

   /**
    * Detail changes: id 0 sets bit 2, which every detail mask shares. Ids 26, 38, 101, 108, 125
    * and 129 set bits 32, 1024, 128, 64, 256 and 512, one bit per field read in executeBindings.
    */
   private boolean onDetailViewModelChange(DetailViewModel detail, int fieldId) {
      if (fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      } else if (fieldId == 26) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
            return true;
         }
      } else if (fieldId == 38) {
         synchronized(this) {
            this.dirtyFlags |= 1024L;
            return true;
         }
      } else if (fieldId == 101) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
            return true;
         }
      } else if (fieldId == 108) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
            return true;
         }
      } else if (fieldId == 125) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
            return true;
         }
      } else if (fieldId == 129) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Take and clear under the lock, so bits set during this pass stay for a later pass.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ActivityEventHandler handler = this.itemViewModel;
      DetailViewModel detail = this.viewModel;
      int buttonColor;
      int lineColor;
      int buttonTextColor;
      // 0x81d = 2048 + 16 + 8 + 4 + 1, the union of the three handler-driven masks; when none of
      // those bits is set, all three colors stay 0.
      if ((0x81dL & dirty) != 0L) {
         buttonColor = (0x809L & dirty) != 0L && handler != null ? handler.getButtonColor() : 0;
         if ((0x805L & dirty) != 0L && handler != null) {
            // The line color comes from ThemeColors, not from the handler, yet it is still 0
            // whenever the handler is null.
            lineColor = ThemeColors.Holder.INSTANCE.disabled.value;
         } else {
            lineColor = 0;
         }
         buttonTextColor = (0x811L & dirty) != 0L && handler != null ? handler.getButtonTextColor() : 0;
      } else {
         buttonTextColor = 0;
         buttonColor = 0;
         lineColor = 0;
      }

      String firstTime;
      String timeTitle;
      int baseVisibility;
      String secondTime;
      String dateText;
      int underBarVisibility;
      int belowVisibility;
      Bitmap image;
      int detailVisibility;
      // 0xfe2 joins bit 2, the six detail bits and 2048, so this block runs only when some
      // detail-driven value may have changed.
      if ((0xfe2L & dirty) != 0L) {
         if ((dirty & 0xa02L) != 0L && detail != null) {
            String value = detail.sessionToken;
            // A null or empty token is replaced by the placeholder, while a null detail leaves
            // firstTime null.
            if (value != null && !value.isEmpty()) {
               firstTime = detail.sessionToken;
            } else {
               firstTime = "--:--";
            }
         } else {
            firstTime = null;
         }

         long flaggedDirty = dirty & 0x902L;
         // Starts GONE (8) and becomes VISIBLE (0) only when hasAccess is true. With
         // baseVisibility as its inverse, exactly one of popupBase and endTimeLayout shows.
         belowVisibility = 8;
         if (flaggedDirty != 0L) {
            boolean flagged;
            if (detail != null) {
               flagged = detail.showSalesEndtime;
            } else {
               flagged = false;
            }

            if (flaggedDirty != 0L) {
               if (flagged) {
                  dirty = dirty | 131072L | 524288L;
               } else {
                  dirty = dirty | 65536L | 262144L;
               }
            }

            // When showSalesEndtime is true, the below subtitle and upper bar are shown (0) and
            // the below under bar is hidden (8); when it is false, they swap.
            underBarVisibility = flagged ? 8 : 0;
            detailVisibility = flagged ? 0 : 8;
         } else {
            // This branch runs when the block runs without bit 256, 2 or 2048. Both values stay 0
            // but are never written, because the 0x902 check below is then false.
            detailVisibility = 0;
            underBarVisibility = 0;
         }

         long accessDirty = dirty & 0x882L;
         if (accessDirty != 0L) {
            boolean hasAccess;
            if (detail != null) {
               hasAccess = detail.itemVisible;
            } else {
               hasAccess = false;
            }

            if (accessDirty != 0L) {
               if (hasAccess) {
                  dirty = dirty | 8192L | 32768L | 2097152L;
               } else {
                  dirty = dirty | 4096L | 16384L | 1048576L;
               }
            }

            // hasAccess picks one of two string resources for the title; a null detail counts as
            // false.
            timeTitle = this.popupAbovePrice.getResources().getString(hasAccess ? R.string.end_time_title : R.string.start_performance_time_title);
            baseVisibility = hasAccess ? 8 : 0;
            if (hasAccess) {
               belowVisibility = 0;
            }
         } else {
            // Without the access bits these defaults are never written, because the 2178 check
            // below is false.
            baseVisibility = 0;
            belowVisibility = 0;
            timeTitle = null;
         }

         dateText = (dirty & 0x842L) != 0L && detail != null ? detail.title : null;
         if ((dirty & 0xc02L) != 0L && detail != null) {
            String value = detail.message;
            // Applies the same placeholder rule as firstTime, here to the message field.
            secondTime = value != null && !value.isEmpty() ? detail.message : "--:--";
         } else {
            secondTime = null;
         }

         image = (dirty & 0x822L) != 0L && detail != null ? detail.bitmap : null;
      } else {
         baseVisibility = 0;
         detailVisibility = 0;
         underBarVisibility = 0;
         belowVisibility = 0;
         firstTime = null;
         image = null;
         timeTitle = null;
         secondTime = null;
         dateText = null;
      }

      if ((dirty & 0x822L) != 0L) {
         this.iconView.setImageBitmap(image);
      }

      // setBackgroundTintList exists only from API level 21, so on older devices the button keeps
      // whatever tint it already had.
      if ((dirty & 0x809L) != 0L && ViewDataBinding.SDK_INT >= 21) {
         this.submitButton.setBackgroundTintList(ColorStateList.valueOf(buttonColor));
      }

      if ((dirty & 0x811L) != 0L) {
         this.submitButton.setTextColor(buttonTextColor);
      }

      // 2178 = 0x882 (128 + 2 + 2048): the title and both visibility switches follow itemVisible.
      // For example, true gives the end-time title, hides popupBase (8) and shows endTimeLayout
      // (0).
      if ((dirty & 2178L) != 0L) {
         TextBindingAdapter.setText(this.popupAbovePrice, timeTitle);
         this.popupBase.setVisibility(baseVisibility);
         this.endTimeLayout.setVisibility(belowVisibility);
      }

      // 2053 = 0x805; one line color goes to every text and divider view listed.
      if ((dirty & 2053L) != 0L) {
         this.popupAbovePrice.setTextColor(lineColor);
         this.popupAboveUnderBar.setBackground(new ColorDrawable(lineColor));
         this.popupAboveSubtitle.setTextColor(lineColor);
         this.popupBelowPrice.setTextColor(lineColor);
         this.popupBelowSubtitle.setBackground(new ColorDrawable(lineColor));
         this.popupBelowUnderBar.setBackground(new ColorDrawable(lineColor));
         this.popupBelowUppderSub.setTextColor(lineColor);
         this.labelText.setTextColor(lineColor);
         this.dividerView.setBackground(new ColorDrawable(lineColor));
         this.valueText.setTextColor(lineColor);
         this.captionText.setTextColor(lineColor);
      }

      if ((dirty & 0xc02L) != 0L) {
         TextBindingAdapter.setText(this.popupAboveSubtitle, secondTime);
      }

      // Only showSalesEndtime, through mask 0x902, drives these three visibilities.
      if ((dirty & 0x902L) != 0L) {
         this.popupBelowSubtitle.setVisibility(detailVisibility);
         this.popupBelowUnderBar.setVisibility(underBarVisibility);
         this.popupBelowUppderbar.setVisibility(detailVisibility);
      }

      // 2562 = 0xa02 (512 + 2 + 2048); the session token text is written to two views.
      if ((dirty & 2562L) != 0L) {
         TextBindingAdapter.setText(this.popupBelowUppderSub, firstTime);
         TextBindingAdapter.setText(this.valueText, firstTime);
      }

      if ((dirty & 0x842L) != 0L) {
         TextBindingAdapter.setText(this.captionText, dateText);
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
         // Bit 2048 alone is enough because every mask in executeBindings includes it.
         this.dirtyFlags = 2048L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Slot 0 is the handler and slot 1 the detail model, matching the updateRegistration calls;
      // any other slot is ignored.
      if (localFieldId != 0) {
         return localFieldId != 1 ? false : this.onDetailViewModelChange((DetailViewModel)object, fieldId);
      } else {
         return this.onItemViewModelChange((ActivityEventHandler)object, fieldId);
      }
   }

   @Override
   public final void setDetailViewModel(DetailViewModel detail) {
      // Moves observation in slot 1 to the new detail model, then sets bit 2, which every detail
      // mask contains, so all detail-driven views refresh.
      this.updateRegistration(1, detail);
      this.viewModel = detail;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(147);
      this.requestRebind();
   }

   @Override
   public final void setItemViewModel(ActivityEventHandler handler) {
      // Uses the same steps for the handler in slot 0; bit 1 refreshes the line color and both
      // button colors.
      this.updateRegistration(0, handler);
      this.itemViewModel = handler;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }
}
