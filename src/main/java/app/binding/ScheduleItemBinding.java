/*
 * Binds one schedule card's views to two observable sources. An ActivityEventHandler supplies the
 * text, button-tint and button-text colours; a MainViewModel supplies texts, visibility switches,
 * the icon and the two click targets. Setters and field-change callbacks only OR bits into
 * dirtyFlags and request a rebind; executeBindings later snapshots and clears those bits, computes
 * only the values whose bits are set, then pushes each value to its views. Every mask also
 * contains 0x2000, the bit invalidateAll sets, so a full invalidation recomputes every view. The
 * two nested listeners post ActivityEvent objects through the bound model's eventBus.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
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
import app.config.DisplayUtils;
import app.event.ActivityEvent;
import app.handler.ActivityEventHandler;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import app.presenter.MainViewModel;
import app.presenter.TotalsViewModel;
import app.tour.presenter.HistoryPresenter;
import app.data2.ThemeColors;

public final class ScheduleItemBinding extends PopupBaseBinding {
   /**
    * Maps the id of the one view found by resource id rather than by layout tag to its slot, 18,
    * in the array mapBindings fills; that slot becomes the superclass's first ImageView.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public final TextView labelText;
   /**
    * Both listeners are created on the first rebind that sees a non-null MainViewModel and then
    * reused; later passes only replace their detail.
    */
   public ScheduleItemBinding.VenueClickListener mapClickListener;
   public ScheduleItemBinding.EventClickListener eventClickListener;
   // Pending-change bits; 0x2000 requests a full rebind.
   public long dirtyFlags = -1L;
   public final LinearLayout headerRow;
   public final RelativeLayout endTimeRow;
   public final View divider1;
   public final View divider2;
   public final LinearLayout infoRow;
   public final View divider3;
   public final TextView titleText3;
   public final TextView subtitleText2;
   public final TextView timeText;
   public final TextView valueText;

   static {
      sViewsWithIds.put(R.id.background, 18);
   }

   public ScheduleItemBinding(DataBindingComponent component, View view) {
      // mapBindings walks the inflated tree and returns 19 view slots; the private constructor
      // then casts each slot by its position.
      this(component, view, ViewDataBinding.mapBindings(component, view, 19, null, sViewsWithIds));
   }

   private ScheduleItemBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (ImageView)bindings[18], (Button)bindings[14], (RelativeLayout)bindings[15], (ImageView)bindings[16], (TextView)bindings[11], (View)bindings[12], (TextView)bindings[13]);
      // Each captured view's tag is reset to null once its slot has been read.
      this.button.setTag(null);
      this.container.setTag(null);
      ((RelativeLayout)bindings[0]).setTag(null);
      this.headerRow = (LinearLayout)bindings[1];
      this.headerRow.setTag(null);
      this.endTimeRow = (RelativeLayout)bindings[10];
      this.endTimeRow.setTag(null);
      this.titleText3 = (TextView)bindings[17];
      this.titleText3.setTag(null);
      this.subtitleText2 = (TextView)bindings[2];
      this.subtitleText2.setTag(null);
      this.divider1 = (View)bindings[3];
      this.divider1.setTag(null);
      this.divider2 = (View)bindings[4];
      this.divider2.setTag(null);
      this.timeText = (TextView)bindings[5];
      this.timeText.setTag(null);
      this.infoRow = (LinearLayout)bindings[6];
      this.infoRow.setTag(null);
      this.labelText = (TextView)bindings[7];
      this.labelText.setTag(null);
      this.divider3 = (View)bindings[8];
      this.divider3.setTag(null);
      this.valueText = (TextView)bindings[9];
      this.valueText.setTag(null);
      this.closeIcon.setTag(null);
      this.titleText.setTag(null);
      this.divider.setTag(null);
      this.subtitleText.setTag(null);
      // Storing this binding under R.id.dataBinding on the root lets code that holds only the root
      // view retrieve it.
      view.setTag(R.id.dataBinding, this);
      // Sets only the full-rebind bit so the first executeBindings fills every view; this also
      // replaces the -1 the field starts with.
      this.invalidateAll();
   }

   /**
    * Turns a change on the handler in slot 0 into dirty bits. Field 0 (the whole object) sets bit
    * 1, field 11 sets bit 4 for the shared text colour, 102 sets bit 8 for the button tint, and
    * 104 sets bit 16 for the button text colour. Any other field returns false and marks nothing.
    */
   private boolean onChangePrimaryData(ActivityEventHandler handler, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else if(fieldId == 11) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else if(fieldId == 102) {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      } else if(fieldId == 104) {
         synchronized(this) {
            this.dirtyFlags |= 16L;
         }

         return true;
      } else {
         return false;
      }
   }

   /**
    * Same translation for the MainViewModel in slot 1. Field 0 sets bit 2, and the rest map as
    * follows: 101→32 (itemVisible), 125→64 (showSalesEndtime), 129→128 (subtitle), 38→256
    * (description), 67→512 (container border), 68→1024 (visible), 69→2048 (icon), 70→4096
    * (userName). Each bit reappears in executeBindings in a mask together with 2 and 0x2000.
    */
   private boolean onChangeSecondaryData(MainViewModel model, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else if(fieldId == 101) {
         synchronized(this) {
            this.dirtyFlags |= 32L;
         }

         return true;
      } else if(fieldId == 125) {
         synchronized(this) {
            this.dirtyFlags |= 64L;
         }

         return true;
      } else if(fieldId == 129) {
         synchronized(this) {
            this.dirtyFlags |= 128L;
         }

         return true;
      } else if(fieldId == 38) {
         synchronized(this) {
            this.dirtyFlags |= 256L;
         }

         return true;
      } else if(fieldId == 67) {
         synchronized(this) {
            this.dirtyFlags |= 512L;
         }

         return true;
      } else if(fieldId == 68) {
         synchronized(this) {
            this.dirtyFlags |= 1024L;
         }

         return true;
      } else if(fieldId == 69) {
         synchronized(this) {
            this.dirtyFlags |= 2048L;
         }

         return true;
      } else if(fieldId == 70) {
         synchronized(this) {
            this.dirtyFlags |= 4096L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      // Copies and clears dirtyFlags under the lock, so a change that arrives while views are
      // being updated stays recorded for the next pass instead of being lost.
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ActivityEventHandler primary = this.primaryData;
      MainViewModel secondary = this.secondaryData;
      int textColor;
      int backgroundColor;
      int accentColor;
      // 0x201d is the union of the three colour masks. Each colour is read only when its own bit,
      // bit 1 or the full-rebind bit is set; otherwise it stays 0 and its setter below is skipped.
      // Example: a field-102 change gives dirty 0x8, which matches 0x2009 only, so only
      // getBackgroundColor is called.
      if((dirty & 0x201dL) != 0L) {
         if((dirty & 0x2005L) != 0L && primary != null) {
            textColor = primary.getTextColor();
         } else {
            textColor = 0;
         }

         backgroundColor = (dirty & 0x2009L) != 0L && primary != null ? primary.getBackgroundColor() : 0;
         accentColor = (dirty & 0x2011L) != 0L && primary != null ? primary.getAccentColor() : 0;
      } else {
         accentColor = 0;
         textColor = 0;
         backgroundColor = 0;
      }

      VenueClickListener venueListener;
      GradientDrawable containerBackground;
      String userName;
      String labelValue;
      int endTimeVisibility;
      Drawable iconDrawable;
      EventClickListener eventListener;
      int headerVisibility;
      String descriptionValue;
      int containerVisibility;
      int offlineVisibility;
      int onlineVisibility;
      String timeValue;
      // 0x3fe2 is the union of every MainViewModel mask; if none matches, all model-derived values
      // stay null or 0 and none of their setters run.
      if((dirty & 0x3fe2L) != 0L) {
         if((dirty & 0x2082L) != 0L && secondary != null) {
            String subtitle = secondary.subtitle;
            // A null or empty subtitle is shown as --:--, while a null model with the bit set
            // yields null, which clears the text.
            if(subtitle != null && !subtitle.isEmpty()) {
               timeValue = secondary.subtitle;
            } else {
               timeValue = "--:--";
            }
         } else {
            timeValue = null;
         }

         // The listeners are only refreshed when the whole model changes or on a full rebind; with
         // a null model both become null, which removes the click handlers below.
         if((dirty & 0x2002L) != 0L && secondary != null) {
            venueListener = this.mapClickListener;
            if(venueListener == null) {
               venueListener = new ScheduleItemBinding.VenueClickListener();
               this.mapClickListener = venueListener;
            }

            venueListener.detail = secondary;
            eventListener = this.eventClickListener;
            if(eventListener == null) {
               eventListener = new ScheduleItemBinding.EventClickListener();
               this.eventClickListener = eventListener;
            }

            eventListener.detail = secondary;
         } else {
            venueListener = null;
            eventListener = null;
         }

         // visible true hides the container (GONE, 8); false or a missing model shows it (VISIBLE,
         // 0).
         long visibleDirty = dirty & 0x2402L;
         headerVisibility = 8;
         if(visibleDirty != 0L) {
            boolean visible;
            if(secondary != null) {
               visible = secondary.visible;
            } else {
               visible = false;
            }

            if(visibleDirty != 0L) {
               dirty |= visible ? 131072L : 65536L;
            }

            if(visible) {
               containerVisibility = 8;
            } else {
               containerVisibility = 0;
            }
         } else {
            containerVisibility = 0;
         }

         // The border reads no model fields and only needs a non-null model: a 1-pixel stroke in
         // onPrimary at half alpha, with a 2dp corner radius, e.g. 6 px at density 3.0.
         if((dirty & 0x2202L) != 0L && secondary != null) {
            containerBackground = new GradientDrawable();
            DisplayMetrics displayMetrics = GoodsApplication.instance.getResources().getDisplayMetrics();
            containerBackground.setStroke(1, DisplayUtils.colorWithAlpha(ThemeColors.Holder.INSTANCE.onPrimary.hex, 0.5D));
            containerBackground.setCornerRadius(displayMetrics.density * 2.0F);
         } else {
            containerBackground = null;
         }

         // showSalesEndtime picks which group is shown. true gives offlineVisibility GONE and
         // onlineVisibility VISIBLE, and false gives the reverse; below, divider1 and infoRow take
         // onlineVisibility and divider2 takes offlineVisibility.
         long offlineDirty = dirty & 0x2042L;
         if(offlineDirty != 0L) {
            boolean offline;
            if(secondary != null) {
               offline = secondary.showSalesEndtime;
            } else {
               offline = false;
            }

            if(offlineDirty != 0L) {
               long flagged;
               long extra;
               if(offline) {
                  flagged = dirty | 0x200000L;
                  extra = 8388608L;
               } else {
                  flagged = dirty | 0x100000L;
                  extra = 4194304L;
               }

               dirty = flagged | extra;
            }

            if(offline) {
               offlineVisibility = 8;
            } else {
               offlineVisibility = 0;
            }

            if(!offline) {
               onlineVisibility = 8;
            } else {
               onlineVisibility = 0;
            }
         } else {
            offlineVisibility = 0;
            onlineVisibility = 0;
         }

         // itemMissing selects ic_new as is; otherwise ic_info is tinted with onPrimary through
         // SRC_IN, and the tint is skipped if the lookup returns null.
         if((dirty & 0x2802L) != 0L && secondary != null) {
            if(secondary.itemMissing) {
               iconDrawable = GoodsApplication.instance.getDrawable(R.drawable.ic_new);
            } else {
               iconDrawable = GoodsApplication.instance.getDrawable(R.drawable.ic_info);
               if(iconDrawable != null) {
                  iconDrawable.setColorFilter(ThemeColors.Holder.INSTANCE.onPrimary.value, PorterDuff.Mode.SRC_IN);
               }
            }
         } else {
            iconDrawable = null;
         }

         userName = (dirty & 0x3002L) != 0L && secondary != null ? secondary.userName : null;
         // itemVisible drives three views together. true shows headerRow, hides endTimeRow and
         // labels with end_time_title; false hides headerRow, shows endTimeRow and uses
         // start_performance_time_title. headerVisibility starts as GONE, so only a true value
         // turns it back to VISIBLE.
         long loadingDirty = dirty & 0x2022L;
         if(loadingDirty != 0L) {
            boolean loading;
            if(secondary != null) {
               loading = secondary.itemVisible;
            } else {
               loading = false;
            }

            if(loadingDirty != 0L) {
               long flagged;
               long extra;
               if(loading) {
                  flagged = dirty | 0x8000L | 0x80000L;
                  extra = 33554432L;
               } else {
                  flagged = dirty | 0x4000L | 0x40000L;
                  extra = 16777216L;
               }

               dirty = flagged | extra;
            }

            if(loading) {
               labelValue = this.labelText.getResources().getString(R.string.end_time_title);
            } else {
               labelValue = this.labelText.getResources().getString(R.string.start_performance_time_title);
            }

            endTimeVisibility = loading ? 8 : 0;
            if(loading) {
               headerVisibility = 0;
            }
         } else {
            headerVisibility = 0;
            endTimeVisibility = 0;
            labelValue = null;
         }

         if((dirty & 0x2102L) != 0L && secondary != null) {
            String description = secondary.description;
            // Same --:-- fallback as the subtitle; the result is written to valueText.
            descriptionValue = description != null && !description.isEmpty() ? secondary.description : "--:--";
         } else {
            descriptionValue = null;
         }
      } else {
         endTimeVisibility = 0;
         offlineVisibility = 0;
         onlineVisibility = 0;
         containerVisibility = 0;
         containerBackground = null;
         eventListener = null;
         userName = null;
         labelValue = null;
         descriptionValue = null;
         timeValue = null;
         iconDrawable = null;
         headerVisibility = 0;
         venueListener = null;
      }

      // setBackgroundTintList exists only from API 21, so on older devices the button keeps its
      // layout background.
      if((dirty & 0x2009L) != 0L && ViewDataBinding.SDK_INT >= 21) {
         this.button.setBackgroundTintList(ColorStateList.valueOf(backgroundColor));
      }

      if((dirty & 0x2002L) != 0L) {
         // The button posts the TotalsViewModel event and the container the HistoryPresenter
         // event, through the listeners prepared above.
         this.button.setOnClickListener(eventListener);
         this.container.setOnClickListener(venueListener);
      }

      if((dirty & 0x2011L) != 0L) {
         this.button.setTextColor(accentColor);
      }

      if((dirty & 0x2202L) != 0L) {
         this.container.setBackground(containerBackground);
      }

      if((dirty & 0x2402L) != 0L) {
         this.container.setVisibility(containerVisibility);
      }

      if((dirty & 0x2022L) != 0L) {
         this.headerRow.setVisibility(headerVisibility);
         this.endTimeRow.setVisibility(endTimeVisibility);
         TextBindingAdapter.setText(this.labelText, labelValue);
      }

      if((dirty & 0x3002L) != 0L) {
         TextBindingAdapter.setText(this.titleText3, userName);
      }

      // One text colour is shared by every text view and, as solid ColorDrawable backgrounds, by
      // all the divider views, so a single field-11 change repaints them all.
      if((dirty & 0x2005L) != 0L) {
         this.titleText3.setTextColor(textColor);
         this.subtitleText2.setTextColor(textColor);
         this.divider1.setBackground(new ColorDrawable(textColor));
         this.divider2.setBackground(new ColorDrawable(textColor));
         this.timeText.setTextColor(textColor);
         this.labelText.setTextColor(textColor);
         this.divider3.setBackground(new ColorDrawable(textColor));
         this.valueText.setTextColor(textColor);
         this.titleText.setTextColor(textColor);
         this.divider.setBackground(new ColorDrawable(textColor));
         this.subtitleText.setTextColor(textColor);
      }

      if((dirty & 0x2042L) != 0L) {
         this.divider1.setVisibility(onlineVisibility);
         this.divider2.setVisibility(offlineVisibility);
         this.infoRow.setVisibility(onlineVisibility);
      }

      if((dirty & 0x2082L) != 0L) {
         // The same subtitle-derived string fills both timeText and subtitleText.
         TextBindingAdapter.setText(this.timeText, timeValue);
         TextBindingAdapter.setText(this.subtitleText, timeValue);
      }

      if((dirty & 0x2102L) != 0L) {
         TextBindingAdapter.setText(this.valueText, descriptionValue);
      }

      if((dirty & 0x2802L) != 0L) {
         this.closeIcon.setImageDrawable(iconDrawable);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      // Any set bit, including the full-rebind bit, counts as pending work.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      // Replaces all finer bits with the full-rebind bit alone, which is enough because 0x2000 is
      // part of every mask.
      synchronized(this) {
         this.dirtyFlags = 8192L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId == 0) {
         return this.onChangePrimaryData((ActivityEventHandler)object, fieldId);
      } else if(localFieldId != 1) {
         return false;
      } else {
         return this.onChangeSecondaryData((MainViewModel)object, fieldId);
      }
   }

   @Override
   public final void setPrimaryData(ActivityEventHandler primaryData) {
      // Moves slot-0 observation to the new handler before storing it, marks bit 1 so all three
      // colours are recomputed, then notifies property 25 and schedules a rebind.
      this.updateRegistration(0, primaryData);
      this.primaryData = primaryData;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }

   @Override
   public final void setSecondaryData(MainViewModel secondaryData) {
      // Moves slot-1 observation to the new model and marks bit 2, which is in every model mask,
      // so every model-derived value and both listeners' detail are refreshed.
      this.updateRegistration(1, secondaryData);
      this.secondaryData = secondaryData;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(147);
      this.requestRebind();
   }

   /**
    * Posts an ActivityEvent for TotalsViewModel on the bound model's eventBus; detail is assigned
    * in executeBindings before the listener is attached to the button.
    */
   public static final class EventClickListener implements View.OnClickListener {
      public MainViewModel detail;

      @Override
      public final void onClick(View view) {
         this.detail.eventBus.post(new ActivityEvent(TotalsViewModel.class));
      }
   }

   /**
    * Same as EventClickListener but the event names HistoryPresenter, and it is attached to the
    * container.
    */
   public static final class VenueClickListener implements View.OnClickListener {
      public MainViewModel detail;

      @Override
      public final void onClick(View view) {
         this.detail.eventBus.post(new ActivityEvent(HistoryPresenter.class));
      }
   }
}
