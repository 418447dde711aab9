/*
 * Binds one NotificationItem row. Ten property ids each set their own bit, and executeBindings
 * refreshes only the views whose masks contain a set bit. Bit 1024, set by invalidateAll, is in
 * every mask, and bit 1, set when the item is replaced, is in every mask except the one for the
 * click listeners. The two buttons call back through PositionClickListener with positions 1 and 2,
 * and onPositionClick turns them into false or true on the item's visibleChanges. sortOrder 0
 * swaps the row layout for the button row.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.viewmodel.NotificationItem;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;

public final class VenueItemBinding extends NoticeItemBinding implements PositionClickListener.PositionCallback {

    /**
     * Pending-update bits. It starts with all bits set until the constructor's invalidateAll
     * replaces it with 1024.
     */
    public long dirtyFlags = -1L;
    public final PositionClickListener negativeClickListener;
    public final Button negativeButton;
    public final View divider;
    public final View dividerBottom;
    public final PositionClickListener positiveClickListener;
    public final Button positiveButton;
    public final LinearLayout rowLayout;
    public final LinearLayout buttonRow;
    public final TextView subtitleText;
    public final RelativeLayout switchContainer;
    public final TextView titleText;

    public VenueItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots, with no include table and no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
    }

    private VenueItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 must be the switch. The superclass keeps it as noticeSwitch.
        super(bindingComponent, root, (SwitchCompat) bindings[4]);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.negativeButton = (Button) bindings[10];
        this.negativeButton.setTag(null);
        this.rowLayout = (LinearLayout) bindings[1];
        this.rowLayout.setTag(null);
        this.noticeSwitch.setTag(null);
        this.switchContainer = (RelativeLayout) bindings[3];
        this.switchContainer.setTag(null);
        this.positiveButton = (Button) bindings[9];
        this.positiveButton.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.buttonRow = (LinearLayout) bindings[8];
        this.buttonRow.setTag(null);
        this.divider = (View) bindings[2];
        this.divider.setTag(null);
        this.dividerBottom = (View) bindings[6];
        this.dividerBottom.setTag(null);
        this.subtitleText = (TextView) bindings[7];
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Positions 1 and 2 are the values onPositionClick switches on. The listeners are created
        // before invalidateAll, so the rebind it schedules can attach them under mask 1024.
        this.positiveClickListener = new PositionClickListener(this, 1);
        this.negativeClickListener = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 1024 is in every mask executeBindings tests, so all views are refreshed and the
            // click listeners are attached.
            this.dirtyFlags = 1024L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((NotificationItem) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each id sets one bit: 40 row visibility, 76 dividers, 148 switch container, 95 checked
     * state, 145 title, 45 text color, 146 subtitle, 46 subtitle color, 96 button background. Id 0
     * sets bit 1, and any other id returns false.
     */
    private boolean onChangeViewModel(NotificationItem notificationItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 40) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 76) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 148) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 95) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 145) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 146) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 46) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
            return true;
        } else if (fieldId != 96) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
            return true;
        }
    }

    @Override
    public final void setItem(NotificationItem viewModel) {
        // Slot 0 matches the only case in onFieldChange, and bit 1 makes every view except the
        // listeners refresh.
        updateRegistration(0, viewModel);
        this.viewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change during binding sets bits for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NotificationItem viewModel = this.viewModel;
        GradientDrawable buttonBackground;
        boolean checked;
        int dividerColor;
        int rowVisibility;
        int buttonRowVisibility;
        String title;
        int textColor;
        String subtitle;
        int containerColor;
        int subtitleColor;
        long lifecycleFlags;
        // 2047 covers bits 1 through 1024, so this branch runs whenever anything is dirty.
        if ((2047 & dirtyFlags) != 0) {
            if ((dirtyFlags & 1537) == 0 || viewModel == null) {
                buttonBackground = null;
            } else {
                // A new outlined drawable with a 1px stroke and corner radius density times 8, for
                // example 24px at density 3.0. The one object is set on both buttons.
                buttonBackground = new GradientDrawable();
                DisplayMetrics displayMetrics = GoodsApplication.instance.getResources().getDisplayMetrics();
                buttonBackground.setStroke(1, ThemeColors.Holder.INSTANCE.divider.value);
                buttonBackground.setCornerRadius(displayMetrics.density * 8.0f);
            }
            if ((dirtyFlags & 1041) == 0 || viewModel == null) {
                checked = false;
            } else {
                checked = viewModel.enabled;
            }
            if ((dirtyFlags & 1029) != 0 && viewModel != null) {
                // The color comes from the theme; the item only decides between it and 0.
                dividerColor = ThemeColors.Holder.INSTANCE.lightGrey.value;
            } else {
                dividerColor = 0;
            }
            if ((dirtyFlags & 1027) != 0) {
                // the first item in order shows the button row instead of the row layout
                boolean viewSortOrder = viewModel != null && viewModel.sortOrder == 0;
                if ((1027 & dirtyFlags) != 0) {
                    if (viewSortOrder) {
                        dirtyFlags |= 4096;
                        lifecycleFlags = 16384;
                    } else {
                        dirtyFlags |= 2048;
                        lifecycleFlags = 8192;
                    }
                    dirtyFlags |= lifecycleFlags;
                }
                // sortOrder 0 makes the row layout GONE and the button row VISIBLE; any other
                // value or a null item does the reverse.
                rowVisibility = viewSortOrder ? 8 : 0;
                buttonRowVisibility = viewSortOrder ? 0 : 8;
            } else {
                rowVisibility = 0;
                buttonRowVisibility = 0;
            }
            if ((dirtyFlags & 1057) != 0 && viewModel != null) {
                title = viewModel.key;
            } else {
                title = null;
            }
            if ((dirtyFlags & 1089) != 0 && viewModel != null) {
                textColor = ThemeColors.Holder.INSTANCE.divider.value;
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 1153) != 0 && viewModel != null) {
                // The subtitle is the venue_sub_text resource formatted with the item's key and
                // label, while the title above is the key alone.
                subtitle = GoodsApplication.instance.getResources().getString(R.string.venue_sub_text, viewModel.key, viewModel.label);
            } else {
                subtitle = null;
            }
            if ((dirtyFlags & 1033) != 0 && viewModel != null) {
                containerColor = ThemeColors.Holder.INSTANCE.white.value;
            } else {
                containerColor = 0;
            }
            if ((dirtyFlags & 1281) != 0 && viewModel != null) {
                subtitleColor = ThemeColors.Holder.INSTANCE.hint.value;
            } else {
                subtitleColor = 0;
            }
        } else {
            subtitle = null;
            title = null;
            buttonBackground = null;
            textColor = 0;
            containerColor = 0;
            dividerColor = 0;
            buttonRowVisibility = 0;
            subtitleColor = 0;
            checked = false;
            rowVisibility = 0;
        }
        if ((dirtyFlags & 1027) != 0) {
            this.rowLayout.setVisibility(rowVisibility);
            this.buttonRow.setVisibility(buttonRowVisibility);
        }
        // Mask 1537 is 1024|512|1, so property id 96 refreshes the backgrounds of both buttons.
        if ((dirtyFlags & 1537) != 0) {
            this.negativeButton.setBackground(buttonBackground);
            this.positiveButton.setBackground(buttonBackground);
        }
        // Only full invalidation attaches the listeners. They never change after that, so no other
        // bit needs to reattach them.
        if ((dirtyFlags & 1024) != 0) {
            this.negativeButton.setOnClickListener(this.negativeClickListener);
            this.positiveButton.setOnClickListener(this.positiveClickListener);
        }
        if ((dirtyFlags & 1089) != 0) {
            this.negativeButton.setTextColor(textColor);
            TextView textView = this.titleText;
            textView.setTextColor(textColor);
            this.positiveButton.setTextColor(textColor);
        }
        if ((dirtyFlags & 1029) != 0) {
            this.divider.setBackground(new ColorDrawable(dividerColor));
            this.dividerBottom.setBackground(new ColorDrawable(dividerColor));
        }
        if ((dirtyFlags & 1033) != 0) {
            this.switchContainer.setBackground(new ColorDrawable(containerColor));
        }
        if ((dirtyFlags & 1057) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
        }
        if ((dirtyFlags & 1153) != 0) {
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }
        if ((dirtyFlags & 1281) != 0) {
            this.subtitleText.setTextColor(subtitleColor);
        }
        if ((dirtyFlags & 1041) != 0) {
            SwitchCompat switchCompat = this.noticeSwitch;
            // setChecked is called only when the state differs from the model.
            if (switchCompat.isChecked() != checked) {
                switchCompat.setChecked(checked);
            }
        }
    }

    @Override
    public final void onPositionClick(int position) {
        boolean hasModel = false;
        switch (position) {
            case 1:
                NotificationItem viewModel = this.viewModel;
                if (viewModel != null) {
                    hasModel = true;
                }
                if (hasModel) {
                    viewModel.visibleChanges.onNext(false);
                    return;
                }
                return;
            case 2:
                NotificationItem viewModel2 = this.viewModel;
                if (viewModel2 != null) {
                    hasModel = true;
                }
                if (hasModel) {
                    viewModel2.visibleChanges.onNext(true);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
