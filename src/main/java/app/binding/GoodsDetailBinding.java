/*
 * Binds a goods detail screen: colors from an ActivityEventHandler, a yen total from a
 * CartPresenter, and a SettingsPresenter that is passed on to the included control bar. Setters
 * and onFieldChange only set bits in mDirtyFlags and request a rebind. executeBindings later takes
 * those bits and updates only the views whose mask overlaps them, then runs the control bar's own
 * bindings. Bit 0x800 marks a full invalidation and is part of every mask, so the first pass after
 * construction sets every view. Eight PositionClickListener instances, carrying positions 1 to 8,
 * route clicks back into onPositionClick, which acts on the current CartPresenter.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.event.ActivityEvent;
import ui.listener.PositionClickListener;
import jp.pritedor.tour.kinkikids.R;
import app.handler.ActivityEventHandler;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.QrCodePresenter;
import app.tour.presenter.SettingsPresenter;
import app.viewmodel.ThumbnailViewModel;

import java.text.NumberFormat;
import java.util.Locale;
import java.util.Objects;

public final class GoodsDetailBinding extends DetailBinding2 implements PositionClickListener.PositionCallback {

    /**
     * There are 34 binding slots, and the constructor casts indices 0 to 33 out of the mapped
     * array.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(34);
    /**
     * Maps view ids to binding slots for views that mapBindings finds by id. The constructor reads
     * it, so the static block below must fill it first.
     */
    public static final SparseIntArray VIEW_IDS;
    /**
     * Slot 11 of the mapped array, which has no superclass field. Its background follows the
     * primary color.
     */
    public final FrameLayout mboundView2a;
    /**
     * Slot 13, which has no superclass field. Its text color follows the accent color.
     */
    public final TextView mboundView2b;
    /**
     * Carries position 8 and is attached to cartButton. onPositionClick decides what each position
     * does, whatever the field is named.
     */
    public final PositionClickListener quantityIncreaseListener;
    public final PositionClickListener onClick;
    public final PositionClickListener addToCartListener;
    public final PositionClickListener buyNowListener;
    public final PositionClickListener quantityDecreaseListener;
    public final PositionClickListener couponListener;
    public final PositionClickListener shareListener;
    public final PositionClickListener backListener;
    /**
     * Holds the set of pending work. -1 marks everything dirty until the constructor's
     * invalidateAll replaces it with 0x800. Every read and write happens under synchronized(this).
     */
    public long mDirtyFlags = -1L;

    static {
        // The root in slot 0 includes the toolbar layout, whose binding lands in slot 15 and is
        // cast to ControlBarBinding.
        INCLUDES.setIncludes(0, new String[]{"toolbar"}, new int[]{15}, new int[]{R.layout.toolbar});
        VIEW_IDS = new SparseIntArray();
        // Views without expressions are located by id and given slots 16 to 33.
        VIEW_IDS.put(R.id.spacer, 16);
        VIEW_IDS.put(R.id.list_view, 17);
        VIEW_IDS.put(R.id.selectedGoodsArea, 18);
        VIEW_IDS.put(R.id.default_header, 19);
        VIEW_IDS.put(R.id.selection_header, 20);
        VIEW_IDS.put(R.id.default_content, 21);
        VIEW_IDS.put(R.id.default_footer, 22);
        VIEW_IDS.put(R.id.default_actions, 23);
        VIEW_IDS.put(R.id.selection_actions, 24);
        VIEW_IDS.put(R.id.empty_view, 25);
        VIEW_IDS.put(R.id.venue_header, 26);
        VIEW_IDS.put(R.id.venue_icon, 27);
        VIEW_IDS.put(R.id.venue_name, 28);
        VIEW_IDS.put(R.id.show_list_button, 29);
        VIEW_IDS.put(R.id.thumbnail_button, 30);
        VIEW_IDS.put(R.id.close_button, 31);
        VIEW_IDS.put(R.id.selected_goods_list, 32);
        VIEW_IDS.put(R.id.selected_goods_background, 33);
    }

    public GoodsDetailBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns a 34-entry array indexed by slot. Tagged views
        // and the include fill slots 0 to 15, and VIEW_IDS fills 16 to 33.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 34, INCLUDES, VIEW_IDS));
    }

    private GoodsDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match DetailBinding2's constructor exactly. Each cast assumes the
        // view at that slot has that type, otherwise a ClassCastException is thrown here.
        super(bindingComponent, root, (RelativeLayout)bindings[3], (TextView)bindings[7],
                (Button)bindings[12], (TextView)bindings[1], (Button)bindings[9], (ImageView)bindings[4],
                (FrameLayout)bindings[14], (View)bindings[10], (RecyclerView)bindings[17], (Button)bindings[8],
                (RelativeLayout)bindings[0], (LinearLayout)bindings[18], (View)bindings[2], (View)bindings[16],
                (ControlBarBinding) bindings[15], (TextView)bindings[6], (TextView)bindings[5],
                (LinearLayout)bindings[19], (LinearLayout)bindings[20], (FrameLayout)bindings[21], (LinearLayout)bindings[22], (LinearLayout)bindings[23], (LinearLayout)bindings[24], (TextView)bindings[25], (LinearLayout)bindings[26], (ImageView)bindings[27], (TextView)bindings[28], (Button)bindings[29], (Button)bindings[30], (Button)bindings[31], (LinearLayout)bindings[32], (View)bindings[33]);
        // Clears the tag on each bound view now that mapBindings has placed it in its slot.
        this.headerLayout.setTag(null);
        this.dateText.setTag(null);
        this.cartButton.setTag(null);
        this.priceText.setTag(null);
        this.saleButton.setTag(null);
        this.thumbnail.setTag(null);
        this.contentFrame.setTag(null);
        this.overlay.setTag(null);
        this.mboundView2a = (FrameLayout) bindings[11];
        this.mboundView2a.setTag(null);
        this.mboundView2b = (TextView) bindings[13];
        this.mboundView2b.setTag(null);
        this.retryButton.setTag(null);
        this.footerLayout.setTag(null);
        this.topDivider.setTag(null);
        // Links the included control bar binding to this binding as its container.
        setContainedBinding(controlBar);
        this.statusText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        // The numbers 1 to 8 only mean something to onPositionClick's switch. Changing one here
        // changes which action the attached view fires.
        this.quantityIncreaseListener = new PositionClickListener(this, 8);
        this.onClick = new PositionClickListener(this, 6);
        this.addToCartListener = new PositionClickListener(this, 4);
        this.buyNowListener = new PositionClickListener(this, 2);
        this.quantityDecreaseListener = new PositionClickListener(this, 7);
        this.couponListener = new PositionClickListener(this, 5);
        this.shareListener = new PositionClickListener(this, 3);
        this.backListener = new PositionClickListener(this, 1);
        // Must run after the listeners are created, since the first executeBindings attaches them.
        invalidateAll();
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x800 is the full-invalidation bit inside every mask in executeBindings, so the
                // next pass rebinds all views and attaches all listeners.
                mDirtyFlags = 2048;
        }
        // The included control bar is invalidated as well, so its views are rebound in the same
        // pass.
        controlBar.invalidateAll();
        requestRebind();
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Pending means this binding has dirty bits or the included control bar still has
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (controlBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setStateModel(ActivityEventHandler StateModel) {
        // Local field 0 makes this binding observe the state model. Its property changes come back
        // through onFieldChange case 0.
        updateRegistration(0, StateModel);
        this.stateModel = StateModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 25 is the BR id of this variable. Bit 0x1 then recomputes every color in
        // executeBindings.
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    @Override
    public final void setItemModel(SettingsPresenter ItemModel) {
        // Local field 2. Bit 0x4 makes executeBindings pass the new model to the control bar.
        updateRegistration(2, ItemModel);
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(89);
        super.requestRebind();
    }
    @Override
    public final void setViewModel(CartPresenter ViewModel) {
        // Local field 3. Bit 0x8 reformats the total price.
        updateRegistration(3, ViewModel);
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(147);
        super.requestRebind();
    }

    // fieldId values are BR ids; 0 means the whole observed object changed
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed object (local field id) and changed property (BR id) to one dirty
        // bit. True asks for a rebind, and false means the change is ignored. For example, state
        // model fieldId 11 sets 0x20, which only the accent mask 0x821 contains, so only
        // cartButton, priceText and mboundView2b are updated.
        switch (localFieldId) {
            case 0 : {
                ActivityEventHandler changedStateModel = (ActivityEventHandler) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                if (fieldId == 9) {
                    synchronized(this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                if (fieldId == 11) {
                    synchronized(this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                if (fieldId == 77) {
                    synchronized(this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                if (fieldId == 102) {
                    synchronized(this) {
                        mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                if (fieldId == 104) {
                    synchronized(this) {
                        mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                if (fieldId == 118) {
                    synchronized(this) {
                        mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                ControlBarBinding changedControlBar = (ControlBarBinding) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                SettingsPresenter changedItemModel = (SettingsPresenter) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                CartPresenter changedViewModel = (CartPresenter) object;
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                // Property 141 is the only cart presenter property watched on its own. Its bit
                // 0x400 is inside the total price mask 0xc08.
                if (fieldId == 141) {
                    synchronized(this) {
                        mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Takes and clears the bits under the lock. Changes that arrive during this pass then set
        // fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ActivityEventHandler StateModel = this.stateModel;
        SettingsPresenter ItemModel = this.itemModel;
        CartPresenter ViewModel = this.viewModel;
        int darkGreyColor;
        int translucentDarkColor;
        int accentColor;
        int backgroundColor;
        int buttonTextColor;
        int primaryColor;

        // 0xbf1 is the union of every color mask. When none of its bits is set, all colors stay 0,
        // and no color setter below runs because each uses a mask inside this union.
        if ((dirtyFlags & 0xbf1L) != 0) {
            // Each color has its own property bit plus 0x1 (whole state model) and 0x800 (full
            // invalidate). Grey uses 0x841, so fieldId 77 (0x40) refreshes only topDivider. Grey,
            // translucent dark and primary come from the ThemeColors singleton but still need a
            // non-null state model; otherwise they are 0, which is fully transparent.
            darkGreyColor = (dirtyFlags & 0x841L) != 0 && StateModel != null ? ThemeColors.Holder.INSTANCE.grey.value : 0;
            translucentDarkColor = (dirtyFlags & 0xa01L) != 0 && StateModel != null ? ThemeColors.Holder.INSTANCE.translucentDark.value : 0;
            if ((dirtyFlags & 0x821L) != 0 && StateModel != null) {
                accentColor = StateModel.getAccentColor();
            } else {
                accentColor = 0;
            }
            backgroundColor = (dirtyFlags & 0x881L) != 0 && StateModel != null ? StateModel.getBackgroundColor() : 0;
            if ((dirtyFlags & 0x901L) != 0 && StateModel != null) {
                buttonTextColor = StateModel.getButtonTextColor();
            } else {
                buttonTextColor = 0;
            }
            if ((dirtyFlags & 0x811L) != 0 && StateModel != null) {
                primaryColor = ThemeColors.Holder.INSTANCE.primary.value;
            } else {
                primaryColor = 0;
            }
        } else {
            primaryColor = 0;
            darkGreyColor = 0;
            buttonTextColor = 0;
            translucentDarkColor = 0;
            accentColor = 0;
            backgroundColor = 0;
        }
        // Set by the item model bit 0x4 or a full invalidate.
        long itemModelFlags = dirtyFlags & 0x804L;
        // Set by a full invalidate, the whole cart presenter (0x8) or its property 141 (0x400).
        long totalPriceFlags = dirtyFlags & 0xc08L;
        // Formats count as Japanese yen currency, which has no fraction digits, so 1500 becomes
        // 1,500 with a yen sign. It is null when no cart presenter is set.
        String totalPriceText = totalPriceFlags != 0 && ViewModel != null
                ? NumberFormat.getCurrencyInstance(Locale.JAPAN).format(ViewModel.count) : null;

        if ((dirtyFlags & 0x881L) != 0) {
            this.headerLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        // The listeners are final, so they are attached only on a full invalidate, which the
        // constructor's invalidateAll sets for the first pass.
        if ((dirtyFlags & 0x800L) != 0) {
            this.dateText.setOnClickListener(addToCartListener);
            this.cartButton.setOnClickListener(quantityIncreaseListener);
            this.saleButton.setOnClickListener(onClick);
            this.thumbnail.setOnClickListener(backListener);
            this.overlay.setOnClickListener(quantityDecreaseListener);
            this.retryButton.setOnClickListener(couponListener);
            this.statusText.setOnClickListener(shareListener);
            this.countText.setOnClickListener(buyNowListener);
        }
        if ((dirtyFlags & 0x901L) != 0) {
                this.dateText.setTextColor(buttonTextColor);
                this.saleButton.setTextColor(buttonTextColor);
                this.retryButton.setTextColor(buttonTextColor);
                this.statusText.setTextColor(buttonTextColor);
                this.countText.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // setBackgroundTintList exists only from API 21. Older devices skip the button tint
            // but still get the two text colors below.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cartButton.setBackgroundTintList(ColorStateList.valueOf(accentColor));
            }
            this.priceText.setTextColor(accentColor);
            this.mboundView2b.setTextColor(accentColor);
        }
        if ((dirtyFlags & 0x811L) != 0) {
            this.contentFrame.setBackground(new ColorDrawable(primaryColor));
            this.mboundView2a.setBackground(new ColorDrawable(primaryColor));
            this.footerLayout.setBackground(new ColorDrawable(primaryColor));
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            overlay.setBackground(new ColorDrawable(translucentDarkColor));
        }
        if ((dirtyFlags & 0x841L) != 0) {
            topDivider.setBackground(new ColorDrawable(darkGreyColor));
        }
        // Passes the item model to the control bar before executeBindingsOn, so that pass sees the
        // new value.
        if (itemModelFlags != 0) {
            this.controlBar.setItemModel(ItemModel);
        }
        if (totalPriceFlags != 0) {
            // The formatted total goes into statusText through the project's adapter, which gets
            // null when no cart presenter is set.
            TextBindingAdapter.setText(statusText, totalPriceText);
        }
        // Runs the included control bar's pending bindings as part of this pass.
        executeBindingsOn(controlBar);
    }

    @Override
    public final void onPositionClick(int __internalMethod) {
        CartPresenter viewModel;
        // Positions 1 to 5 (thumbnail, countText, statusText, dateText, retryButton) share one
        // action. With a cart presenter set they break out to trackScreen; without one they
        // return. Clicks before setViewModel therefore do nothing.
        switch(__internalMethod) {
            case 1:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            case 5:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    break;
                }
                return;
            case 6: {
                CartPresenter presenter = this.viewModel;
                if (presenter != null) {
                    // Position 6 (saleButton) posts an ActivityEvent for QrCodePresenter on the
                    // presenter's event bus.
                    presenter.eventBus.post(new ActivityEvent(QrCodePresenter.class));
                }
                return;
            }
            case 7: {
                CartPresenter presenter = this.viewModel;
                if (presenter != null) {
                    Objects.requireNonNull(presenter);
                }
                return;
            }
            case 8: {
                CartPresenter presenter = this.viewModel;
                if (presenter != null) {
                    // Position 8 (cartButton) posts an ActivityEvent for ThumbnailViewModel.
                    presenter.eventBus.post(new ActivityEvent(ThumbnailViewModel.class));
                }
                return;
            }
            // Unknown positions are ignored.
            default:
                return;
        }
        // Reached only from cases 1 to 5 with a non-null presenter.
        viewModel.trackScreen();
    }
}
