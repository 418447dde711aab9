/*
 * Binds a popup layout to two observed sources: a handler that gives the button and text colors,
 * and a detail model that gives an image, caption, start time, message and which time rows show.
 * Each source change ORs bits into dirtyFlags. executeBindings takes and clears those bits,
 * derives values only for the masks that match, and writes them to the views. Bit 2048 is the
 * full-rebind bit that invalidateAll sets.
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

import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.handler.ActivityEventHandler;
import app.presenter.DetailViewModel;
import jp.pritedor.tour.kinkikids.R;

public final class PerformancePopupBinding extends CardBaseBinding {
    /**
     * Maps layout ids of views that have ids but no bound values to their slots, 17 to 22, in the
     * array that mapBindings returns.
     */
    public static final SparseIntArray viewIds;
    /**
     * Bits 1, 4, 8 and 16 belong to the handler: the whole object, then the disabled-color,
     * button-color and text-color passes. Bits 2 and 32 to 1024 belong to the detail model: the
     * whole object, then the image, caption, end-time flag, sales flag, start time and message.
     * Bit 2048 is the full rebind.
     */
    public long dirtyFlags;
    public final TextView titleText;
    public final View titleDivider;
    public final TextView subtitleText;
    public final RelativeLayout timeRow;
    public final LinearLayout endTimeLayout;
    public final TextView dateText;
    public final View bottomDivider;
    public final View middleDivider;
    public final TextView startTimeText;
    public final LinearLayout belowBaseLayout;

    static {
        SparseIntArray sparseArray = new SparseIntArray();
        viewIds = sparseArray;
        sparseArray.put(R.id.base_layout, 17);
        viewIds.put(R.id.popup_above, 18);
        viewIds.put(R.id.base_image, 19);
        viewIds.put(R.id.popup_below, 20);
        viewIds.put(R.id.below_base_image, 21);
        viewIds.put(R.id.popup_below_title, 22);
    }

    public PerformancePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Twenty-three slots: 0 to 16 are bound views, and 17 to 22 come from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 23, null, viewIds));
    }

    private PerformancePopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The base class receives slots 1, 3, 18, 20, 22, 14, 15, 16 and 2 in the order its
        // constructor declares.
        super(bindingComponent, view, (ImageView) objArr[1], (Button) objArr[3], (RelativeLayout) objArr[18], (RelativeLayout) objArr[20], (ImageView) objArr[22], (TextView) objArr[14], (View) objArr[15], (TextView) objArr[16], (TextView) objArr[2]);
        // All bits are set here until invalidateAll below replaces them with 2048, so the first pass rebinds
        // every view.
        this.dirtyFlags = -1;
        this.iconView.setTag(null);
        this.submitButton.setTag(null);
        ((RelativeLayout) objArr[0]).setTag(null);
        // Each remaining bound slot is cast, kept in a final field and has its tag cleared in the
        // same way.
        TextView textView = (TextView) objArr[10];
        this.titleText = textView;
        textView.setTag(null);
        View view2 = (View) objArr[11];
        this.titleDivider = view2;
        view2.setTag(null);
        TextView textView2 = (TextView) objArr[12];
        this.subtitleText = textView2;
        textView2.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[13];
        this.timeRow = relativeLayout;
        relativeLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) objArr[4];
        this.endTimeLayout = linearLayout;
        linearLayout.setTag(null);
        TextView textView3 = (TextView) objArr[5];
        this.dateText = textView3;
        textView3.setTag(null);
        View view3 = (View) objArr[6];
        this.bottomDivider = view3;
        view3.setTag(null);
        View view4 = (View) objArr[7];
        this.middleDivider = view4;
        view4.setTag(null);
        TextView textView4 = (TextView) objArr[8];
        this.startTimeText = textView4;
        textView4.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) objArr[9];
        this.belowBaseLayout = linearLayout2;
        linearLayout2.setTag(null);
        this.labelText.setTag(null);
        this.dividerView.setTag(null);
        this.valueText.setTag(null);
        this.captionText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int i2, Object obj, int i3) {
        // Local field 0 is the handler registered by setItemViewModel, and 1 is the detail model
        // registered by setDetailViewModel. Field id 0 means the whole object changed.
        if (i2 == 0) {
            ActivityEventHandler activityEventHandler = (ActivityEventHandler) obj;
            if (i3 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            } else if (i3 == 99) {
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            } else if (i3 == 102) {
                synchronized (this) {
                    this.dirtyFlags |= 8;
                }
                return true;
            } else if (i3 != 104) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 16;
                }
                return true;
            }
        } else if (i2 != 1) {
            return false;
        } else {
            // Each known field id of the detail model sets one bit; any other id returns false.
            DetailViewModel detailViewModel = (DetailViewModel) obj;
            if (i3 == 0) {
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            } else if (i3 == 26) {
                synchronized (this) {
                    this.dirtyFlags |= 32;
                }
                return true;
            } else if (i3 == 108) {
                synchronized (this) {
                    this.dirtyFlags |= 64;
                }
                return true;
            } else if (i3 == 101) {
                synchronized (this) {
                    this.dirtyFlags |= 128;
                }
                return true;
            } else if (i3 == 125) {
                synchronized (this) {
                    this.dirtyFlags |= 256;
                }
                return true;
            } else if (i3 == 129) {
                synchronized (this) {
                    this.dirtyFlags |= 512;
                }
                return true;
            } else if (i3 != 38) {
                return false;
            } else {
                synchronized (this) {
                    this.dirtyFlags |= 1024;
                }
                return true;
            }
        }
    }

    @Override
    public final void executeBindings() {
        long j;
        int i2;
        int i3;
        int i4;
        String str;
        String str2;
        String str3;
        String str4;
        Bitmap bitmap;
        int belowVisibility;
        int middleVisibility;
        int timeRowVisibility;
        int endTimeVisibility;
        // The bits are copied and cleared under the lock, so updates that arrive mid-pass are kept
        // for the next pass.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityEventHandler activityEventHandler = this.itemViewModel;
        DetailViewModel detailViewModel = this.viewModel;
        int i6 = 0;
        // 2077 is the union of the handler masks: 1, 4, 8, 16 and 2048.
        if ((j & 2077) != 0) {
            int value = (j & 2057) == 0 || activityEventHandler == null ? 0 : activityEventHandler.getButtonColor();
            // This color is the theme's disabled entry, not a handler value. It is still read only
            // when the handler is non-null; otherwise it stays 0.
            int value2 = (j & 2053) == 0 || activityEventHandler == null ? 0 : ThemeColors.Holder.INSTANCE.disabled.value;
            // i6 stays 0 unless bit 1, 16 or 2048 is set and a handler exists.
            if ((j & 2065) != 0 && activityEventHandler != null) {
                i6 = activityEventHandler.getTextColor();
            }
            i2 = i6;
            i3 = value2;
            i4 = value;
        } else {
            i2 = 0;
            i3 = 0;
            i4 = 0;
        }
        // 4066 is the union of the detail-model bits 2, 32 to 1024 and 2048.
        if ((j & 4066) != 0) {
            // Empty or missing times are shown as a placeholder
            if ((j & 2562) != 0 && detailViewModel != null) {
                String startTime = detailViewModel.sessionToken;
                // Example: a sessionToken of "" or null becomes "--:--", while "18:30" is shown
                // unchanged.
                str = startTime != null && !startTime.isEmpty() ? detailViewModel.sessionToken : "--:--";
            } else {
                str = null;
            }
            // This defaults to 8 (GONE), so the end-time layout hides unless itemVisible is true.
            endTimeVisibility = 8;
            if ((j & 2306) != 0) {
                // A null model counts as false. When true, the middle divider is GONE and the
                // bottom divider and lower layout are VISIBLE; when false, the reverse.
                boolean flagged = detailViewModel != null ? detailViewModel.showSalesEndtime : false;
                j |= flagged ? 131072 | 524288 : 65536 | 262144;
                middleVisibility = flagged ? 8 : 0;
                belowVisibility = flagged ? 0 : 8;
            } else {
                belowVisibility = 0;
                middleVisibility = 0;
            }
            if ((j & 2178) != 0) {
                // When true, the title uses end_time_title, the time row hides and the end-time
                // layout shows. When false or null, start_performance_time_title is used, the time
                // row shows and the end-time layout hides.
                boolean hasAccess = detailViewModel != null ? detailViewModel.itemVisible : false;
                j |= hasAccess ? 8192 | 32768 | 2097152 : 4096 | 16384 | 1048576;
                str2 = this.titleText.getResources().getString(hasAccess ? R.string.end_time_title : R.string.start_performance_time_title);
                timeRowVisibility = hasAccess ? 8 : 0;
                if (hasAccess) {
                    endTimeVisibility = 0;
                }
            } else {
                timeRowVisibility = 0;
                endTimeVisibility = 0;
                str2 = null;
            }
            // The model's title feeds captionText, not titleText.
            str3 = (j & 2114) != 0 && detailViewModel != null ? detailViewModel.title : null;
            if ((j & 3074) != 0 && detailViewModel != null) {
                String message = detailViewModel.message;
                // The message follows the same "--:--" rule as the start time.
                str4 = message != null && !message.isEmpty() ? detailViewModel.message : "--:--";
            } else {
                str4 = null;
            }
            bitmap = (j & 2082) != 0 && detailViewModel != null ? detailViewModel.bitmap : null;
        } else {
            timeRowVisibility = 0;
            belowVisibility = 0;
            middleVisibility = 0;
            endTimeVisibility = 0;
            str = null;
            bitmap = null;
            str2 = null;
            str4 = null;
            str3 = null;
        }
        if ((j & 2082) != 0) {
            this.iconView.setImageBitmap(bitmap);
        }
        // setBackgroundTintList exists from API 21, so the button tint is skipped on older devices
        // while its text color is still set.
        if ((2057 & j) != 0 && ViewDataBinding.SDK_INT >= 21) {
            this.submitButton.setBackgroundTintList(ColorStateList.valueOf(i4));
        }
        if ((j & 2065) != 0) {
            this.submitButton.setTextColor(i2);
        }
        if ((j & 2178) != 0) {
            TextBindingAdapter.setText(this.titleText, str2);
            this.timeRow.setVisibility(timeRowVisibility);
            this.endTimeLayout.setVisibility(endTimeVisibility);
        }
        if ((j & 2053) != 0) {
            this.titleText.setTextColor(i3);
            // One theme color goes to every text and divider. Each divider gets its own new
            // ColorDrawable.
            this.titleDivider.setBackground(new ColorDrawable(i3));
            this.subtitleText.setTextColor(i3);
            this.dateText.setTextColor(i3);
            this.bottomDivider.setBackground(new ColorDrawable(i3));
            this.middleDivider.setBackground(new ColorDrawable(i3));
            this.startTimeText.setTextColor(i3);
            this.labelText.setTextColor(i3);
            this.dividerView.setBackground(new ColorDrawable(i3));
            this.valueText.setTextColor(i3);
            this.captionText.setTextColor(i3);
        }
        if ((j & 3074) != 0) {
            TextBindingAdapter.setText(this.subtitleText, str4);
        }
        if ((j & 2306) != 0) {
            // The bottom divider and the lower layout share one visibility, which is the opposite
            // of the middle divider's.
            this.bottomDivider.setVisibility(belowVisibility);
            this.middleDivider.setVisibility(middleVisibility);
            this.belowBaseLayout.setVisibility(belowVisibility);
        }
        if ((j & 2562) != 0) {
            // The same start-time string is written to two views.
            TextBindingAdapter.setText(this.startTimeText, str);
            TextBindingAdapter.setText(this.valueText, str);
        }
        if ((j & 2114) != 0) {
            TextBindingAdapter.setText(this.captionText, str3);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with the full-rebind bit, which every mask in executeBindings includes.
            this.dirtyFlags = 2048;
        }
        requestRebind();
    }

    @Override
    public final void setItemViewModel(ActivityEventHandler activityEventHandler) {
        // Registering under local id 0 routes the handler's property changes to the first branch
        // of onFieldChange.
        updateRegistration(0, activityEventHandler);
        this.itemViewModel = activityEventHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setDetailViewModel(DetailViewModel detailViewModel) {
        // Registering under local id 1 routes the model's property changes to the second branch of
        // onFieldChange.
        updateRegistration(1, detailViewModel);
        this.viewModel = detailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }
}
