/*
 * Binds a panel layout and its included toolbar to three observable models. An event handler
 * supplies colors, a settings presenter is handed on to the toolbar binding, and a coupon
 * presenter's pending flag drives the toggle button and the title's visibility. Setters and
 * onFieldChange only OR bits into dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views whose masks match. Bit 256, set by
 * invalidateAll, is part of every mask, so a full invalidation refreshes every view.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.handler.ActivityEventHandler;
import app.tour.presenter.CouponPresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;

public final class ButtonPanelBinding extends TermOfServiceBinding {

    /**
     * Five binding slots; the static block says slot 0 includes the toolbar layout, and that
     * included binding fills slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);

    public final LinearLayout contentLayout;

    /**
     * Created on first need in executeBindings and reused after that; only its model is replaced
     * when the coupon presenter changes.
     */
    public ToggleClickListener clickListener;

    public final ControlBarBinding toolBinding;

    /**
     * Pending-update bits. It starts with all bits set, and the constructor's invalidateAll then
     * replaces that value with 256.
     */
    public long dirtyFlags = -1L;

    static {
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
    }

    public ButtonPanelBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, null));
    }

    private ButtonPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 1 go to the superclass constructor in that order, as a Button and two
        // TextViews.
        super(bindingComponent, root, (Button) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        this.toggleButton.setTag(null);
        // toolBinding must be assigned before the invalidateAll call at the end, because
        // invalidateAll forwards to it.
        this.toolBinding = (ControlBarBinding) bindings[4];
        setContainedBinding(this.toolBinding);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Its own bits are read under the lock and the toolbar is asked outside it, so pending
        // work in the toolbar also counts.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (toolBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment rather than an OR, so earlier bits are dropped; nothing is
            // lost because 256 is in every mask that executeBindings tests.
            this.dirtyFlags = 256L;
        }
        toolBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the setters pass to updateRegistration: 0 is the item model, 1
        // the settings presenter and 2 the coupon presenter.
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((ActivityEventHandler) object, fieldId);
            case 1:
                return onChangeViewModel((SettingsPresenter) object, fieldId);
            case 2:
                return onChangeThirdModel((CouponPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps property ids to bits: 0 sets 1, 44 sets 8, 45 sets 16, 102 sets 32 and 104 sets 64.
     * Each bit sits in just one color mask, so for example id 44 refreshes only the container
     * background (mask 265). Other ids return false and request no rebind.
     */
    private boolean onChangeItemModel(ActivityEventHandler item, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        } else if (fieldId == 45) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        } else if (fieldId == 102) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        } else if (fieldId != 104) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
    }

    private boolean onChangeViewModel(SettingsPresenter viewModel, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Id 123 is the one ToggleClickListener fires. It sets bit 128, which is in mask 388 but not
     * in 260, so a click refreshes the title visibility without reinstalling the listener.
     */
    private boolean onChangeThirdModel(CouponPresenter third, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        } else if (fieldId != 123) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
    }

    @Override
    public final void setItemModel(ActivityEventHandler item) {
        // Re-registers slot 0 so the new object's changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, item);
        this.itemModel = item;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(25);
        requestRebind();
    }

    @Override
    public final void setSecondModel(SettingsPresenter second) {
        updateRegistration(1, second);
        this.viewModel = second;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(89);
        requestRebind();
    }

    @Override
    public final void setThirdModel(CouponPresenter third) {
        updateRegistration(2, third);
        this.thirdModel = third;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(147);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        int containerColor;
        int buttonTextColor;
        int buttonBackgroundColor;
        int textColor;
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the bits in one locked step means a change that arrives during
            // binding sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ActivityEventHandler itemModel = this.itemModel;
        SettingsPresenter viewModel = this.viewModel;
        CouponPresenter thirdModel = this.thirdModel;
        // 377 is the union of the four color masks (256|64|32|16|8|1), so one test skips every
        // item read. With a null item each matching color is 0, and ColorDrawable(0) is fully
        // transparent.
        if ((377 & dirtyFlags) != 0) {
            if ((dirtyFlags & 265) == 0 || itemModel == null) {
                containerColor = 0;
            } else {
                containerColor = itemModel.getBackgroundColor();
            }
            if ((dirtyFlags & 321) == 0 || itemModel == null) {
                buttonTextColor = 0;
            } else {
                buttonTextColor = itemModel.getButtonTextColor();
            }
            if ((dirtyFlags & 289) == 0 || itemModel == null) {
                buttonBackgroundColor = 0;
            } else {
                buttonBackgroundColor = itemModel.getButtonColor();
            }
            if ((dirtyFlags & 273) != 0 && itemModel != null) {
                textColor = itemModel.getTextColor();
            } else {
                textColor = 0;
            }
        } else {
            buttonTextColor = 0;
            textColor = 0;
            containerColor = 0;
            buttonBackgroundColor = 0;
        }
        int titleTextVisibility;
        ToggleClickListener toggleClickHandler;
        if ((388 & dirtyFlags) != 0) {
            // The listener is installed only with a non-null coupon presenter; with a null
            // presenter the button's click listener is set to null.
            if ((dirtyFlags & 260) == 0 || thirdModel == null) {
                toggleClickHandler = null;
            } else {
                toggleClickHandler = this.clickListener;
                if (toggleClickHandler == null) {
                    toggleClickHandler = new ToggleClickListener();
                    this.clickListener = toggleClickHandler;
                }
                toggleClickHandler.model = thirdModel;
            }
            boolean pending = thirdModel != null && thirdModel.pending;
            if ((dirtyFlags & 388) != 0) {
                if (pending) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE: pending true shows the title, while false or a
            // null presenter hides it.
            titleTextVisibility = pending ? 0 : 8;
        } else {
            titleTextVisibility = 0;
            toggleClickHandler = null;
        }
        if ((289 & dirtyFlags) != 0) {
            this.toggleButton.setBackground(new ColorDrawable(buttonBackgroundColor));
        }
        if ((dirtyFlags & 321) != 0) {
            this.toggleButton.setTextColor(buttonTextColor);
        }
        if ((dirtyFlags & 260) != 0) {
            this.toggleButton.setOnClickListener(toggleClickHandler);
        }
        if ((dirtyFlags & 258) != 0) {
            this.toolBinding.setItemModel(viewModel);
        }
        if ((dirtyFlags & 265) != 0) {
            this.contentLayout.setBackground(new ColorDrawable(containerColor));
        }
        if ((dirtyFlags & 273) != 0) {
            TextView textView = this.titleText;
            textView.setTextColor(textColor);
            this.bodyText.setTextColor(textColor);
        }
        if ((dirtyFlags & 388) != 0) {
            this.titleText.setVisibility(titleTextVisibility);
        }
        // Runs after setItemModel above, so the toolbar binds with the presenter it was just
        // given.
        executeBindingsOn(this.toolBinding);
    }

    public static final class ToggleClickListener implements View.OnClickListener {

        public CouponPresenter model;

        @Override
        public final void onClick(View view) {
            CouponPresenter couponPresenter = this.model;
            // Flips pending and fires id 123. That returns through onChangeThirdModel as bit 128
            // and updates the title visibility on the next rebind.
            couponPresenter.pending = couponPresenter.pending ^ true;
            couponPresenter.notifyPropertyChanged(123);
        }
    }
}
