/*
 * Binds one goods row view to a ThumbnailViewModel through Android data binding. Changes arrive
 * three ways: by setItem, by onFieldChange for the item's own properties or its textObservable,
 * and by invalidateAll. Each sets a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes and clears those bits, recomputes only the values whose mask hits a set bit, and
 * writes them to the views. Clicks on five views come back through onPositionClick, keyed by the
 * id each PositionClickListener was built with, and act on the item current at click time.
 */
package app.binding;

import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;
import app.data2.ThemeColors;
import app.config.DisplayUtils;
import app.viewmodel.Section;
import app.viewmodel.ThumbnailViewModel;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public final class GoodsItemBinding extends GoodsItemBindingBase implements PositionClickListener.PositionCallback {
    /**
     * Maps the ids of three views that carry no bound expressions to their slots 17 to 19 in the
     * array mapBindings fills, so they can be found by id.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The five click listeners are created once in the constructor and each reports its fixed id
     * to onPositionClick. Four are attached only on a full rebind, while the rootRow one is
     * attached whenever its clickable state is recomputed.
     */
    public final PositionClickListener mCallback132;
    public final PositionClickListener mCallback133;
    public final PositionClickListener mCallback134;
    public final PositionClickListener mCallback135;
    public final PositionClickListener mCallback136;
    /**
     * One bit per input: bit 0 for the observed textObservable, bit 1 for the item itself, bits 2
     * to 16 for single item properties, and 0x20000 for a full rebind. After construction it is
     * read and written only under this object's lock.
     */
    public long mDirtyFlags;
    public final LinearLayout mboundView10;
    public final FrameLayout mboundView11;
    public final FrameLayout mboundView12;
    public final TextView mboundView13;
    public final FrameLayout mboundView14;
    public final TextView mboundView16;
    public final ImageView mboundView4;
    public final TextView mboundView6;
    public final TextView mboundView7;
    public final TextView mboundView8;
    public final TextView mboundView9;

    public GoodsItemBinding(DataBindingComponent bindingComponent, View root) {
        // Twenty view slots are mapped from the inflated root, and slot 0 is the root
        // RelativeLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private GoodsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven views go to the base class fields, and the other bound slots are kept in the
        // mboundView fields below, named by their slot index.
        super(bindingComponent, root, (ImageView) bindings[5], (TextView) bindings[3], (LinearLayout) bindings[2], (ImageView) bindings[1], (FrameLayout) bindings[19], (View) bindings[17], (ImageView) bindings[15]);
        this.mDirtyFlags = -1;
        this.icon.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.menu.setTag((Object) null);
        this.image.setTag((Object) null);
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        this.mboundView10 = (LinearLayout) bindings[10];
        this.mboundView10.setTag((Object) null);
        this.mboundView11 = (FrameLayout) bindings[11];
        this.mboundView11.setTag((Object) null);
        this.mboundView12 = (FrameLayout) bindings[12];
        this.mboundView12.setTag((Object) null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag((Object) null);
        this.mboundView14 = (FrameLayout) bindings[14];
        this.mboundView14.setTag((Object) null);
        this.rootRow.setTag((Object) null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag((Object) null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag((Object) null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag((Object) null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag((Object) null);
        // Registers this binding on the root view under R.id.dataBinding, so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Ids are 1 for image, 2 for mboundView6, 3 for mboundView11, 4 for mboundView14 and 5 for
        // rootRow, matching where executeBindings attaches them and how onPositionClick
        // dispatches.
        this.mCallback135 = new PositionClickListener(this, 4);
        this.mCallback136 = new PositionClickListener(this, 2);
        this.mCallback134 = new PositionClickListener(this, 5);
        this.mCallback133 = new PositionClickListener(this, 3);
        this.mCallback132 = new PositionClickListener(this, 1);
        // Sets only the full-rebind bit, replacing the -1 written above, and schedules the first
        // executeBindings.
        invalidateAll();
    }

    static {
        sViewsWithIds.put(R.id.goods_position, 17);
        sViewsWithIds.put(R.id.smallViews, 18);
        sViewsWithIds.put(R.id.goods_panel, 19);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 131072 is 0x20000, and every mask in executeBindings includes it. So the next pass
            // recomputes and writes every value and also attaches the click listeners.
            this.mDirtyFlags = 131072;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIcon((androidx.databinding.ObservableField) object, fieldId);
            case 1:
                return onChangeItem((ThumbnailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeIcon(androidx.databinding.ObservableField object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Each known property id sets exactly one dirty bit, and each bit feeds one mask in
     * executeBindings. For example, id 18 sets 65536 (0x10000), which only the mask 0x30002 tests,
     * so only the rootRow image is refreshed. Id 0 marks the whole item, and unknown ids return
     * false without a rebind.
     */
    private boolean onChangeItem(ThumbnailViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        } else if (fieldId == 52) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 132) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 90) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        } else if (fieldId == 126) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        } else if (fieldId == 33) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        } else if (fieldId == 21) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        } else if (fieldId == 128) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.mDirtyFlags |= 4096;
            }
            return true;
        } else if (fieldId == 34) {
            synchronized (this) {
                this.mDirtyFlags |= 8192;
            }
            return true;
        } else if (fieldId == 12) {
            synchronized (this) {
                this.mDirtyFlags |= 16384;
            }
            return true;
        } else if (fieldId == 23) {
            synchronized (this) {
                this.mDirtyFlags |= 32768;
            }
            return true;
        } else if (fieldId != 18) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 65536;
            }
            return true;
        }
    }

    @Override
    public void setItem(ThumbnailViewModel item) {
        // Moves the observer from the previous item to this one, so only the current item's
        // property changes reach onFieldChange.
        updateRegistration(1, item);
        this.item = item;
        synchronized (this) {
            // Bit 1 is part of every value mask, so a new item recomputes all values. The click
            // listeners are left as they are, since they are attached only under 0x20000.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change arriving while the views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ThumbnailViewModel item = this.item;
        int countTextColor;
        int editVisibility;
        GradientDrawable detailBackground;
        String countString;
        int noticeVisibility;
        int iconVisibility;
        int readOnlyVisibility;
        String priceString;
        int markVisibility;
        GradientDrawable countBackground;
        boolean clickable;
        String message;
        int detailVisibility;
        String thumbnailUrl;
        int textColor;
        GradientDrawable panelBackground;
        int quantityVisibility;
        int expandIconRes;
        // 0x3ffff covers all eighteen input bits. When none is set, only the defaults in the else
        // branch are used, and no view write further down passes its mask.
        if ((0x3ffffL & dirtyFlags) != 0) {
            // Each value is computed only when one of its mask bits is set, and falls back to 0 or
            // null when the item is null. So setting a null item blanks colors, texts and
            // drawables.
            if ((dirtyFlags & 0x20012L) != 0 && item != null) {
                textColor = ThemeColors.Holder.INSTANCE.onSurface.value;
            } else {
                textColor = 0;
            }
            if ((dirtyFlags & 0x20402L) != 0 && item != null) {
                // Formats the position as Japanese currency, with grouping and no fraction digits.
                // For 1200 this gives 1,200 preceded by the yen sign.
                priceString = NumberFormat.getCurrencyInstance(Locale.JAPAN).format(item.state.position);
            } else {
                priceString = null;
            }
            countTextColor = (dirtyFlags & 0x24002L) != 0 && item != null ? ThemeColors.Holder.INSTANCE.onSurface.value : 0;
            expandIconRes = (dirtyFlags & 0x30002L) != 0 && item != null
                    ? item.playing ? R.drawable.ga_asset_group_close : R.drawable.ga_asset_group_open : 0;
            if ((dirtyFlags & 0x20003L) != 0) {
                androidx.databinding.ObservableField thumbnailField;
                if (item != null) {
                    thumbnailField = item.textObservable;
                } else {
                    thumbnailField = null;
                }
                // Re-registers local field 0 to the current item's textObservable, or drops it
                // when the item is null. A later set on that field then raises bit 0, which
                // reloads only the image.
                updateRegistration(0, thumbnailField);
                if (thumbnailField != null) {
                    thumbnailUrl = (String) thumbnailField.get();
                } else {
                    thumbnailUrl = null;
                }
            } else {
                thumbnailUrl = null;
            }
            if ((dirtyFlags & 0x20082L) != 0 && item != null) {
                detailBackground = new GradientDrawable();
                DisplayMetrics displayMetrics = GoodsApplication.instance.getResources().getDisplayMetrics();
                // Draws a 2 px outline in onSurface at 70 % alpha with corners of 2 dp. At density
                // 3.0 the radius is 6 px.
                detailBackground.setStroke(2, DisplayUtils.colorWithAlpha(ThemeColors.Holder.INSTANCE.onSurface.hex, 0.7));
                detailBackground.setCornerRadius(displayMetrics.density * 2.0F);
            } else {
                detailBackground = null;
            }
            // the flags set above bit 0x20000 only mark derived values and are not read back
            long visibleFlags = dirtyFlags & 0x20202L;
            if (visibleFlags != 0) {
                boolean visible;
                if (item != null) {
                    visible = item.visible;
                } else {
                    visible = false;
                }
                if (visibleFlags != 0) {
                    if (visible) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x100000L;
                    }
                }
                // The two visibilities are opposites. A visible item hides mboundView11, 12 and 14
                // and shows rootRow and mboundView7, and a non-visible item does the reverse.
                editVisibility = visible ? View.GONE : View.VISIBLE;
                readOnlyVisibility = !visible ? View.GONE : View.VISIBLE;
            } else {
                editVisibility = 0;
                readOnlyVisibility = 0;
            }
            long detailFlags = dirtyFlags & 0x20102L;
            if (detailFlags != 0) {
                // This is the same condition onPositionClick case 2 checks before emitting, so
                // mboundView6 is shown under the condition its click acts on.
                boolean hasDetail = item != null && !item.visible && !DisplayUtils.isNullOrEmpty(item.state.label);
                if (detailFlags != 0) {
                    dirtyFlags |= hasDetail ? 0x800000L : 0x400000L;
                }
                detailVisibility = !hasDetail ? View.GONE : View.VISIBLE;
            } else {
                detailVisibility = 0;
            }
            long iconFlags = dirtyFlags & 0x20042L;
            if (iconFlags != 0) {
                boolean hasIcon;
                if (item != null) {
                    hasIcon = item.state.isFavorite;
                } else {
                    hasIcon = false;
                }
                if (iconFlags != 0) {
                    dirtyFlags |= hasIcon ? 0x20000000L : 0x10000000L;
                }
                iconVisibility = !hasIcon ? View.GONE : View.VISIBLE;
            } else {
                iconVisibility = 0;
            }
            if ((dirtyFlags & 0x21002L) != 0 && item != null) {
                countBackground = new GradientDrawable();
                ThemeColors theme = ThemeColors.Holder.INSTANCE;
                countBackground.setStroke(1, theme.border.value);
                countBackground.setColor(theme.surface.value);
            } else {
                countBackground = null;
            }
            long markFlags = dirtyFlags & 0x20022L;
            if (markFlags != 0) {
                boolean marked;
                if (item != null) {
                    // The mark image mboundView4 follows isLastPage of the item state, and a null
                    // item hides it.
                    marked = item.state.isLastPage;
                } else {
                    marked = false;
                }
                if (markFlags != 0) {
                    dirtyFlags |= marked ? 0x2000000L : 0x1000000L;
                }
                markVisibility = !marked ? View.GONE : View.VISIBLE;
            } else {
                markVisibility = 0;
            }
            long quantityFlags = dirtyFlags & 0x20802L;
            if (quantityFlags != 0) {
                // All three must hold: the item is not visible, it is on the first page, and it is
                // ready. Then mboundView10 is hidden and mboundView16 shown. In every other case,
                // including a null item, the reverse applies.
                boolean limited = item != null && !item.visible && item.state.isFirstPage && item.ready;
                if (quantityFlags != 0) {
                    if (limited) {
                        dirtyFlags = dirtyFlags | 0x8000000L | 0x80000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4000000L | 0x40000000L;
                    }
                }
                quantityVisibility = limited ? View.GONE : View.VISIBLE;
                noticeVisibility = !limited ? View.GONE : View.VISIBLE;
            } else {
                quantityVisibility = 0;
                noticeVisibility = 0;
            }
            if ((dirtyFlags & 0x20006L) != 0 && item != null) {
                panelBackground = new GradientDrawable();
                ThemeColors theme = ThemeColors.Holder.INSTANCE;
                panelBackground.setStroke(1, theme.border.value);
                // The menu background is a 1 px border outline over the surface color at 80 %
                // alpha. A new drawable is built on every pass whose flags hit 0x20006.
                panelBackground.setColor(DisplayUtils.colorWithAlpha(theme.surface.hex, 0.8));
            } else {
                panelBackground = null;
            }
            // Used only for rootRow, which takes its listener and its clickable state under the
            // same mask 0x28002.
            clickable = (dirtyFlags & 0x28002L) != 0 && item != null ? item.enabled : false;
            message = (dirtyFlags & 0x2000aL) != 0 && item != null ? item.state.imageUrl : null;
            // pageIndex is shown as plain decimal text in mboundView13, so 3 becomes "3".
            countString = (dirtyFlags & 0x22002L) != 0 && item != null ? String.valueOf(item.pageIndex) : null;
        } else {
            countString = null;
            thumbnailUrl = null;
            countBackground = null;
            message = null;
            panelBackground = null;
            detailBackground = null;
            priceString = null;
            iconVisibility = 0;
            textColor = 0;
            quantityVisibility = 0;
            noticeVisibility = 0;
            readOnlyVisibility = 0;
            countTextColor = 0;
            expandIconRes = 0;
            editVisibility = 0;
            detailVisibility = 0;
            markVisibility = 0;
            clickable = false;
        }
        if ((dirtyFlags & 0x20042L) != 0) {
            this.icon.setVisibility(iconVisibility);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {
            TextBindingAdapter.setText(this.titleText, message);
        }
        if ((dirtyFlags & 0x20012L) != 0) {
            this.titleText.setTextColor(textColor);
            this.mboundView16.setTextColor(textColor);
            this.mboundView6.setTextColor(textColor);
            this.mboundView7.setTextColor(textColor);
            this.mboundView8.setTextColor(textColor);
            this.mboundView9.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x20006L) != 0) {
            this.menu.setBackground(panelBackground);
        }
        // These listeners never change, so they are attached only on a full rebind. rootRow gets
        // its listener further down, together with its clickable state.
        if ((0x20000L & dirtyFlags) != 0) {
            this.image.setOnClickListener(this.mCallback132);
            this.mboundView11.setOnClickListener(this.mCallback133);
            this.mboundView14.setOnClickListener(this.mCallback135);
            this.mboundView6.setOnClickListener(this.mCallback136);
        }
        if ((0x20003L & dirtyFlags) != 0) {
            // Runs for a new item (bit 1), a change of its textObservable (bit 0) or a full
            // rebind, and the call is made even when the URL is null.
            ThumbnailViewModel.loadImage(this.image, thumbnailUrl);
        }
        if ((0x20802L & dirtyFlags) != 0) {
            this.mboundView10.setVisibility(quantityVisibility);
            this.mboundView16.setVisibility(noticeVisibility);
        }
        if ((0x20202L & dirtyFlags) != 0) {
            this.mboundView11.setVisibility(editVisibility);
            this.mboundView12.setVisibility(editVisibility);
            this.mboundView14.setVisibility(editVisibility);
            this.rootRow.setVisibility(readOnlyVisibility);
            this.mboundView7.setVisibility(readOnlyVisibility);
        }
        if ((dirtyFlags & 0x21002L) != 0) {
            this.mboundView12.setBackground(countBackground);
        }
        if ((dirtyFlags & 0x22002L) != 0) {
            TextBindingAdapter.setText(this.mboundView13, countString);
        }
        if ((dirtyFlags & 0x24002L) != 0) {
            this.mboundView13.setTextColor(countTextColor);
        }
        if ((0x30002L & dirtyFlags) != 0) {
            this.rootRow.setImageResource(expandIconRes);
        }
        if ((dirtyFlags & 0x28002L) != 0) {
            this.rootRow.setOnClickListener(this.mCallback134);
            this.rootRow.setClickable(clickable);
        }
        if ((dirtyFlags & 0x20022L) != 0) {
            this.mboundView4.setVisibility(markVisibility);
        }
        if ((0x20082L & dirtyFlags) != 0) {
            this.mboundView6.setBackground(detailBackground);
        }
        if ((dirtyFlags & 0x20102L) != 0) {
            this.mboundView6.setVisibility(detailVisibility);
        }
        if ((dirtyFlags & 0x20402L) != 0) {
            TextBindingAdapter.setText(this.mboundView8, priceString);
        }
    }

    @Override
    public final void onPositionClick(int index) {
        switch (index) {
            case 1: {
                ThumbnailViewModel item = this.item;
                // Ignored while the item is visible. An event is emitted only for several sections
                // or a single enabled one. An empty section list emits nothing.
                if (item != null && !item.visible) {
                    // Copies the references from the state's section list into a new list that
                    // goes with the emitted event.
                    ArrayList<Section> sections = new ArrayList<>();
                    sections.addAll(item.state.items);
                    if (sections.size() > 1 || (!sections.isEmpty() && sections.get(0).getEnabled())) {
                        item.stateChanges.onNext(item.new ContentItem(sections));
                    }
                }
                break;
            }
            case 2: {
                ThumbnailViewModel item = this.item;
                if (item != null && !item.visible && !DisplayUtils.isNullOrEmpty(item.state.label)) {
                    // Emits the state's bookTitle, guarded by the same condition that makes
                    // mboundView6 visible.
                    item.stateChanges.onNext(item.new ContentItem(item.state.bookTitle));
                }
                break;
            }
            case 3: {
                ThumbnailViewModel item = this.item;
                if (item != null) {
                    // Clicks on mboundView11 step back by one page, and clicks on mboundView14
                    // (case 4) step forward by one.
                    item.movePage(-1);
                }
                break;
            }
            case 4: {
                ThumbnailViewModel item = this.item;
                if (item != null) {
                    item.movePage(1);
                }
                break;
            }
            case 5: {
                ThumbnailViewModel item = this.item;
                if (item != null) {
                    // Flips playing. The notification for 18 reaches onChangeItem and sets
                    // 0x10000, so the next pass swaps the rootRow image between its open and close
                    // drawables.
                    item.playing ^= true;
                    item.notifyPropertyChanged(78);
                    item.notifyPropertyChanged(18);
                }
                break;
            }
        }
    }
}
