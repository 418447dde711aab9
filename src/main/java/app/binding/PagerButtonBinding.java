/*
 * Binds a paging screen — a root container, a next button, an indicator and a ViewPager — to two
 * variables. An ActivityEventHandler supplies the background, button and button-text colors, and a
 * DialogPresenter picks the button's label. The indicator and pager are only looked up and passed
 * to ViewPagerBinding; nothing here writes to them. Setters and observed property changes set bits
 * in dirtyFlags, and executeBindings clears them and rewrites only the views whose masks those
 * bits hit. invalidateAll at the end of the constructor makes the first pass perform all four
 * writes.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.handler.ActivityEventHandler;
import app.adapter.TextBindingAdapter;
import app.tour.presenter.DialogPresenter;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.common.ViewPagerIndicator;

public final class PagerButtonBinding extends ViewPagerBinding {
    public long dirtyFlags;
    public final RelativeLayout container;
    public static final SparseIntArray viewI = new SparseIntArray();

    static {
        // The indicator and the pager are placed by id in slots 2 and 3, while slots 0 and 1 are
        // the tagged container and button.
        viewI.put(R.id.indicator, 2);
        viewI.put(R.id.pager, 3);
    }

    public PagerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewI));
    }

    private PagerButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[1], (ViewPagerIndicator) bindings[2], (ViewPager) bindings[3]);
        this.dirtyFlags = -1L;
        this.nextButton.setTag(null);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeGoodsItem((ActivityEventHandler) object, fieldId);
            case 1:
                return onChangePagerViewModel((DialogPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit layout: 1 for the item replaced or field 0, 4 for field 44, 8 for field 102, 16 for
     * field 104, 2 for the view model replaced or field 0, 32 for its field 14, and 64 for a full
     * rebind.
     */
    private boolean onChangeGoodsItem(ActivityEventHandler GoodsItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 102) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId != 104) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        }
        return true;
    }

    private boolean onChangePagerViewModel(DialogPresenter PagerViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId != 14) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String pagerViewModelDialogShouldTrueResourcesEqualsselfResourcesGetidbtn_vS = null;
        ActivityEventHandler goodsItem = this.goodsItem;
        DialogPresenter pagerViewModel = this.pagerViewModel;
        int goodsItemButtonColor = 0;
        int goodsItemBackgroundColor;
        int goodsItemButtonTextColor;
        // Mask 93 is 64|16|8|4|1, every bit that touches a color. Example: field 102 sets 8, and 8
        // & 93 is nonzero, but of the inner masks only 73 (64|8|1) matches. So only the button
        // tint is read and applied; the other two colors stay 0 and their writes below are
        // skipped.
        if ((dirtyFlags & 93) != 0) {
            goodsItemBackgroundColor = (dirtyFlags & 69) != 0 && goodsItem != null ? goodsItem.getBackgroundColor() : 0;
            goodsItemButtonColor = (dirtyFlags & 73) != 0 && goodsItem != null ? goodsItem.getButtonColor() : 0;
            if ((dirtyFlags & 81) != 0 && goodsItem != null) {
                goodsItemButtonTextColor = goodsItem.getButtonTextColor();
            } else {
                goodsItemButtonTextColor = 0;
            }
        } else {
            goodsItemButtonTextColor = 0;
            goodsItemBackgroundColor = 0;
        }
        // Mask 98 is 64|32|2. dialogShown true gives the start title and false the next title.
        // With no view model the text stays null.
        if ((dirtyFlags & 98) != 0 && pagerViewModel != null) {
            if (pagerViewModel.dialogShown) {
                pagerViewModelDialogShouldTrueResourcesEqualsselfResourcesGetidbtn_vS = GoodsApplication.instance.getResources().getString(R.string.btn_start_title);
            } else {
                pagerViewModelDialogShouldTrueResourcesEqualsselfResourcesGetidbtn_vS = GoodsApplication.instance.getResources().getString(R.string.btn_next_title);
            }
        }
        // setBackgroundTintList exists from API 21, so on older devices the button keeps its
        // default background tint.
        if ((dirtyFlags & 73) != 0 && ViewDataBinding.SDK_INT >= 21) {
            this.nextButton.setBackgroundTintList(ColorStateList.valueOf(goodsItemButtonColor));
        }
        if ((dirtyFlags & 98) != 0) {
            TextBindingAdapter.setText(this.nextButton, pagerViewModelDialogShouldTrueResourcesEqualsselfResourcesGetidbtn_vS);
        }
        if ((dirtyFlags & 81) != 0) {
            this.nextButton.setTextColor(goodsItemButtonTextColor);
        }
        // A null item gives color 0, which makes the container background transparent.
        if ((dirtyFlags & 69) != 0) {
            this.container.setBackground(new ColorDrawable(goodsItemBackgroundColor));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 64 alone, and 64 is part of every mask in executeBindings.
            this.dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    public final void setGoodsItem(ActivityEventHandler GoodsItem) {
        // Moves the slot-0 observer to the new item so that its later changes reach
        // onChangeGoodsItem.
        updateRegistration(0, GoodsItem);
        this.goodsItem = GoodsItem;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setPagerViewModel(DialogPresenter PagerViewModel) {
        // Registers slot 1, so a later change to field 14 of the view model refreshes the button
        // label.
        updateRegistration(1, PagerViewModel);
        this.pagerViewModel = PagerViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }
}
