/*
 * Binds a toolbar made of an app bar, a label and ten buttons to one SettingsPresenter, the item
 * model. Boolean presenter fields decide which buttons are visible, and theme colors tint the
 * icons and text. Each button click goes through a numbered PositionClickListener to
 * onPositionClick, which posts an ActionEvent on the presenter's event bus. Property changes each
 * set one dirty bit in onChangeItemModel, and executeBindings snapshots those bits and recomputes
 * and writes only the views whose masks they hit. Listeners are attached only on the full-rebind
 * pass, so invalidateAll has to run before the first bind, as the constructor does.
 */
package app.binding;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.event.ActionEvent;
import app.adapter.TextBindingAdapter;
import app.data2.ThemeColors;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;

public final class MainToolbarBinding extends ControlBarBinding implements PositionClickListener.PositionCallback {
    /**
     * Bits 0x1 to 0x40000 each stand for one presenter property and 0x80000 for a full rebind.
     * Every read and write of this field happens under the instance lock.
     */
    public long dirtyFlags;
    /**
     * Slot 0 of mapBindings is the root view; its background gets the theme surface color.
     */
    public final AppBarLayout appBar;
    /**
     * Slot 8 of mapBindings. Its click handler is closeClickHandler, id 8.
     */
    public final Button closeButton;

    /**
     * Handler names do not match the buttons they end up on. For example, executeBindings attaches
     * sideButtonHandler to shareButton and shareButtonHandler to mapButton.
     */
    public final PositionClickListener shareButtonHandler;
    public final PositionClickListener sideButtonHandler;
    public final PositionClickListener qrButtonHandler;
    public final PositionClickListener helpButtonHandler;
    public final PositionClickListener settingsButtonHandler;
    public final PositionClickListener searchButtonHandler;
    public final PositionClickListener backButtonHandler;
    public final PositionClickListener menuButtonHandler;
    public final PositionClickListener tabButtonHandler;
    public final PositionClickListener closeClickHandler;

    public MainToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, null));
    }

    private MainToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order must match the ControlBarBinding constructor parameters. Slots 0 and 8 stay with
        // this class as appBar and closeButton.
        super(bindingComponent, view, (ImageButton) bindings[1], (ImageButton) bindings[4], (Button) bindings[3], (ImageButton) bindings[2], (Button) bindings[5], (Button) bindings[9], (ImageButton) bindings[6], (ImageButton) bindings[7], (Button) bindings[10], (TextView) bindings[11]);
        // All bits are set until invalidateAll below replaces them with the full-rebind bit alone.
        this.dirtyFlags = -1L;
        // Clears the tags that mapBindings used to locate each view.
        this.backButton.setTag(null);
        this.shareButton.setTag(null);
        this.ticketButton.setTag(null);
        this.favoriteButton.setTag(null);
        this.reserveButton.setTag(null);
        this.cancelButton.setTag(null);
        this.prevButton.setTag(null);
        this.nextButton.setTag(null);
        this.mapButton.setTag(null);
        this.appBar = (AppBarLayout) bindings[0];
        this.appBar.setTag(null);
        this.closeButton = (Button) bindings[8];
        this.closeButton.setTag(null);
        this.labelText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so a later lookup on that
        // view can return it.
        view.setTag(R.id.dataBinding, this);
        // Each handler's number is the case that onPositionClick switches on, and the listener
        // block in executeBindings decides which button carries it. Example: ticketButton gets
        // settingsButtonHandler (3), which posts ActionEvent(10).
        this.sideButtonHandler = new PositionClickListener(this, 4);
        this.menuButtonHandler = new PositionClickListener(this, 7);
        this.searchButtonHandler = new PositionClickListener(this, 5);
        this.backButtonHandler = new PositionClickListener(this, 1);
        this.tabButtonHandler = new PositionClickListener(this, 9);
        this.closeClickHandler = new PositionClickListener(this, 8);
        this.qrButtonHandler = new PositionClickListener(this, 2);
        this.shareButtonHandler = new PositionClickListener(this, 10);
        this.helpButtonHandler = new PositionClickListener(this, 6);
        this.settingsButtonHandler = new PositionClickListener(this, 3);
        // Leaves dirtyFlags at 0x80000, so the first executeBindings binds every view and attaches the click
        // listeners.
        invalidateAll();
    }

    /**
     * The presenter is read when the click happens, not at bind time. A click before setItemModel,
     * or after the model is set to null, posts nothing.
     */
    @Override
    public final void onPositionClick(int id) {
        boolean inst = true;
        SettingsPresenter presenter;
        // Button, then click id, then event code: back 1→1, favorite 2→2, ticket 3→10, share 4→3,
        // reserve 5→7, prev 6→8, next 7→11, close 8→6, cancel 9→5, map 10→9. Ids outside 1 to 10
        // are ignored, and the codes are not in id order.
        switch (id) {
            case 1:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(1));
                    return;
                }
                return;
            case 2:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(2));
                    return;
                }
                return;
            case 3:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(10));
                    return;
                }
                return;
            case 4:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(3));
                    return;
                }
                return;
            case 5:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(7));
                    return;
                }
                return;
            case 6:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(8));
                    return;
                }
                return;
            case 7:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(11));
                    return;
                }
                return;
            case 8:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(6));
                    return;
                }
                return;
            case 9:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(5));
                    return;
                }
                return;
            case 10:
                presenter = this.itemModel;
                if (presenter == null) {
                    inst = false;
                }
                if (inst) {
                    presenter.eventBus.post(new ActionEvent(9));
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Works in two halves. The first block computes a value for each dirty view from the presenter
     * and the theme colors, and the second block writes those values, each write guarded by the
     * same mask that guarded its computation.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so that bits set during this pass wait for the next
        // one instead of being erased.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one presenter even if setItemModel swaps
        // it meanwhile.
        SettingsPresenter presenter = this.itemModel;
        Drawable backButtonResource = null;
        // Starts at 0 (VISIBLE). Later code only ever changes it to GONE, so it stays 0 when the
        // next-button bits are clear or darkMode is true.
        int nextButtonVisibility = 0;
        Drawable favoriteButtonResource;
        int onSurfaceColor;
        int shareButtonVisibility;
        int favoriteButtonVisibility;
        int colorSurface;
        int closeButtonVisibility;
        int cancelButtonVisibility;
        int mapButtonVisibility;
        Drawable shareButtonResource;
        int reserveButtonVisibility;
        boolean cancelButtonEnabled;
        Drawable qrIconDraw;
        String labelTextValue;
        int ticketButtonVisibility;
        int backButtonVisibility;
        int prevButtonVisibility;
        // Each bit of dirtyFlags marks one changed property of the item model; bit 0x80000 forces a full rebind.
        if ((dirtyFlags & 0xfffffL) != 0L) {
            // Whenever a bit in 0x84001 is set (full rebind, model replaced, or field 15), the
            // close button gets GONE (8); no presenter value is read for it.
            long closeButtonFlags = dirtyFlags & 0x84001L;
            if (closeButtonFlags != 0L) {
                if (closeButtonFlags != 0L) {
                    dirtyFlags |= 0x4000000000L;
                }
                closeButtonVisibility = 8;
            } else {
                closeButtonVisibility = 0;
            }
            long ticketButtonFlags = dirtyFlags & 0x80041L;
            // Pattern for the toggled buttons: the presenter boolean, or false when there is no
            // presenter, gives VISIBLE (0) when true and GONE (8) when false. Here
            // presenter.visible drives the ticket button.
            if (ticketButtonFlags != 0L) {
                boolean itemModelTicketButtonVisible;
                if (presenter != null) {
                    itemModelTicketButtonVisible = presenter.visible;
                } else {
                    itemModelTicketButtonVisible = false;
                }
                if (ticketButtonFlags != 0L) {
                    dirtyFlags |= itemModelTicketButtonVisible ? 536870912L : 268435456L;
                }
                if (!itemModelTicketButtonVisible) {
                    ticketButtonVisibility = 8;
                } else {
                    ticketButtonVisibility = 0;
                }
            } else {
                ticketButtonVisibility = 0;
            }
            // Icons come from the application context and are tinted with the theme onSurface
            // color using SRC_IN, which keeps the icon's shape and replaces its colors. Without a
            // presenter the drawable stays null, and the favorite button's image is cleared.
            if ((dirtyFlags & 0x80011L) != 0L && presenter != null) {
                favoriteButtonResource = GoodsApplication.instance.getDrawable(R.drawable.ic_menu);
                if (favoriteButtonResource != null) {
                    favoriteButtonResource.setColorFilter(ThemeColors.Holder.INSTANCE.onSurface.value, PorterDuff.Mode.SRC_IN);
                }
            } else {
                favoriteButtonResource = null;
            }
            // Works like the close button: any bit in 0x88001 gives the cancel button GONE,
            // whatever the presenter holds.
            long cancelButtonFlags = dirtyFlags & 0x88001L;
            if (cancelButtonFlags != 0L) {
                if (cancelButtonFlags != 0L) {
                    dirtyFlags |= 0x400000000L;
                }
                cancelButtonVisibility = 8;
            } else {
                cancelButtonVisibility = 0;
            }
            // presenter.loading decides the previous button's visibility through bit 0x1000 (field
            // 107).
            long prevButtonFlags = dirtyFlags & 0x81001L;
            if (prevButtonFlags != 0L) {
                boolean itemModelPrevButtonVisible;
                if (presenter != null) {
                    itemModelPrevButtonVisible = presenter.loading;
                } else {
                    itemModelPrevButtonVisible = false;
                }
                if (prevButtonFlags != 0L) {
                    dirtyFlags |= itemModelPrevButtonVisible ? 134217728L : 67108864L;
                }
                if (!itemModelPrevButtonVisible) {
                    prevButtonVisibility = 8;
                } else {
                    prevButtonVisibility = 0;
                }
            } else {
                prevButtonVisibility = 0;
            }
            // One onSurface color serves the text of six views. It is 0, fully transparent text,
            // when there is no presenter.
            if ((dirtyFlags & 0x80081L) != 0L && presenter != null) {
                onSurfaceColor = ThemeColors.Holder.INSTANCE.onSurface.value;
            } else {
                onSurfaceColor = 0;
            }
            // Example: field 24 sets 0x200. Of the compute masks only 0x80201 matches it, so only
            // the share visibility is recomputed: locked true shows the button and false hides it.
            long shareButtonFlags = dirtyFlags & 0x80201L;
            if (shareButtonFlags != 0L) {
                boolean itemModelShareButtonVisible;
                if (presenter != null) {
                    itemModelShareButtonVisible = presenter.locked;
                } else {
                    itemModelShareButtonVisible = false;
                }
                if (shareButtonFlags != 0L) {
                    dirtyFlags |= itemModelShareButtonVisible ? 33554432L : 16777216L;
                }
                if (!itemModelShareButtonVisible) {
                    shareButtonVisibility = 8;
                } else {
                    shareButtonVisibility = 0;
                }
            } else {
                shareButtonVisibility = 0;
            }
            // presenter.notified decides the favorite button's visibility through bit 0x20 (field
            // 86).
            long favoriteButtonFlags = dirtyFlags & 0x80021L;
            if (favoriteButtonFlags != 0L) {
                boolean itemModelFavoriteButtonVisible;
                if (presenter != null) {
                    itemModelFavoriteButtonVisible = presenter.notified;
                } else {
                    itemModelFavoriteButtonVisible = false;
                }
                if (favoriteButtonFlags != 0L) {
                    dirtyFlags |= itemModelFavoriteButtonVisible ? 8589934592L : 4294967296L;
                }
                if (!itemModelFavoriteButtonVisible) {
                    favoriteButtonVisibility = 8;
                } else {
                    favoriteButtonVisibility = 0;
                }
            } else {
                favoriteButtonVisibility = 0;
            }
            // presenter.expanded decides the map button's visibility through bit 0x20000 (field
            // 112).
            long mapButtonFlags = dirtyFlags & 0xa0001L;
            if (mapButtonFlags != 0L) {
                boolean itemModelMapButtonVisible;
                if (presenter != null) {
                    itemModelMapButtonVisible = presenter.expanded;
                } else {
                    itemModelMapButtonVisible = false;
                }
                if (mapButtonFlags != 0L) {
                    dirtyFlags |= itemModelMapButtonVisible ? 2097152L : 1048576L;
                }
                if (!itemModelMapButtonVisible) {
                    mapButtonVisibility = 8;
                } else {
                    mapButtonVisibility = 0;
                }
            } else {
                mapButtonVisibility = 0;
            }
            // The tinted ic_close icon goes on the share button, driven by bit 0x100 (field 137).
            if ((dirtyFlags & 0x80101L) != 0L && presenter != null) {
                shareButtonResource = GoodsApplication.instance.getDrawable(R.drawable.ic_close);
                if (shareButtonResource != null) {
                    shareButtonResource.setColorFilter(ThemeColors.Holder.INSTANCE.onSurface.value, PorterDuff.Mode.SRC_IN);
                }
            } else {
                shareButtonResource = null;
            }
            // presenter.enabled sets whether the cancel button is enabled, or false without a
            // presenter. This is separate from the cancel visibility above, which is always GONE
            // once dirty.
            if ((dirtyFlags & 0x90001L) != 0L && presenter != null) {
                cancelButtonEnabled = presenter.enabled;
            } else {
                cancelButtonEnabled = false;
            }
            // presenter.muted decides the back button's visibility through bit 0x8 (field 6).
            long backButtonFlags = dirtyFlags & 0x80009L;
            if (backButtonFlags != 0L) {
                boolean itemModelBackButtonVisible;
                if (presenter != null) {
                    itemModelBackButtonVisible = presenter.muted;
                } else {
                    itemModelBackButtonVisible = false;
                }
                if (backButtonFlags != 0L) {
                    dirtyFlags |= itemModelBackButtonVisible ? 8388608L : 4194304L;
                }
                if (!itemModelBackButtonVisible) {
                    backButtonVisibility = 8;
                } else {
                    backButtonVisibility = 0;
                }
            } else {
                backButtonVisibility = 0;
            }
            // presenter.selected decides the reserve button's visibility through bit 0x400 (field
            // 82).
            long reserveButtonFlags = dirtyFlags & 0x80401L;
            if (reserveButtonFlags != 0L) {
                boolean itemModelReserveButtonVisible;
                if (presenter != null) {
                    itemModelReserveButtonVisible = presenter.selected;
                } else {
                    itemModelReserveButtonVisible = false;
                }
                if (reserveButtonFlags != 0L) {
                    dirtyFlags |= itemModelReserveButtonVisible ? 137438953472L : 68719476736L;
                }
                if (!itemModelReserveButtonVisible) {
                    reserveButtonVisibility = 8;
                } else {
                    reserveButtonVisibility = 0;
                }
            } else {
                reserveButtonVisibility = 0;
            }
            // The tinted ic_qr icon is applied below to both the previous and the next buttons,
            // driven by bit 0x800 (field 139).
            if ((dirtyFlags & 0x80801L) != 0L && presenter != null) {
                qrIconDraw = GoodsApplication.instance.getDrawable(R.drawable.ic_qr);
                if (qrIconDraw != null) {
                    qrIconDraw.setColorFilter(ThemeColors.Holder.INSTANCE.onSurface.value, PorterDuff.Mode.SRC_IN);
                }
            } else {
                qrIconDraw = null;
            }
            // The label text is presenter.tag. It is passed as null when there is no presenter or
            // the tag bit is clear.
            if ((dirtyFlags & 0xc0001L) != 0L && presenter != null) {
                labelTextValue = presenter.tag;
            } else {
                labelTextValue = null;
            }
            // When this mask is clear or there is no presenter, backButtonResource keeps the null
            // it was declared with.
            if ((dirtyFlags & 0x80005L) != 0L && presenter != null) {
                backButtonResource = GoodsApplication.instance.getDrawable(R.drawable.ic_back);
                if (backButtonResource != null) {
                    backButtonResource.setColorFilter(ThemeColors.Holder.INSTANCE.onSurface.value, PorterDuff.Mode.SRC_IN);
                }
            }
            // The app bar background uses the theme surface color, not onSurface, and is 0 without
            // a presenter.
            colorSurface = (dirtyFlags & 0x80003L) != 0L && presenter != null ? ThemeColors.Holder.INSTANCE.surface.value : 0;
            // presenter.darkMode decides the next button's visibility. When it is true,
            // nextButtonVisibility keeps its initial 0.
            long nextButtonFlags = dirtyFlags & 0x82001L;
            if (nextButtonFlags != 0L) {
                boolean itemModelNextButtonVisible;
                if (presenter != null) {
                    itemModelNextButtonVisible = presenter.darkMode;
                } else {
                    itemModelNextButtonVisible = false;
                }
                if (nextButtonFlags != 0L) {
                    dirtyFlags |= itemModelNextButtonVisible ? 2147483648L : 1073741824L;
                }
                if (!itemModelNextButtonVisible) {
                    nextButtonVisibility = 8;
                }
            }
        } else {
            // Reached only when no bit in 0xfffff is set. Every write mask below lies inside
            // 0xfffff, so none of these values reaches a view; they only give each local a
            // definite value.
            backButtonResource = null;
            shareButtonResource = null;
            qrIconDraw = null;
            favoriteButtonResource = null;
            labelTextValue = null;
            cancelButtonEnabled = false;
            backButtonVisibility = 0;
            ticketButtonVisibility = 0;
            prevButtonVisibility = 0;
            reserveButtonVisibility = 0;
            cancelButtonVisibility = 0;
            shareButtonVisibility = 0;
            favoriteButtonVisibility = 0;
            onSurfaceColor = 0;
            nextButtonVisibility = 0;
            mapButtonVisibility = 0;
            colorSurface = 0;
            closeButtonVisibility = 0;
        }
        // Each write repeats the mask used to compute its value. Views whose bits are clear are
        // never written, so the zeros and nulls computed for them cannot overwrite their current
        // state.
        if ((dirtyFlags & 0x80005L) != 0L) {
            this.backButton.setImageDrawable(backButtonResource);
        }
        if ((dirtyFlags & 0x80009L) != 0L) {
            this.backButton.setVisibility(backButtonVisibility);
        }
        // Only the full-rebind bit attaches listeners. setItemModel's bit 1 does not, so listeners
        // survive a presenter swap and read the new presenter when a click happens.
        if ((dirtyFlags & 0x80000L) != 0L) {
            this.backButton.setOnClickListener(this.backButtonHandler);
            this.shareButton.setOnClickListener(this.sideButtonHandler);
            this.ticketButton.setOnClickListener(this.settingsButtonHandler);
            this.favoriteButton.setOnClickListener(this.qrButtonHandler);
            this.reserveButton.setOnClickListener(this.searchButtonHandler);
            this.cancelButton.setOnClickListener(this.tabButtonHandler);
            this.prevButton.setOnClickListener(this.helpButtonHandler);
            this.nextButton.setOnClickListener(this.menuButtonHandler);
            this.mapButton.setOnClickListener(this.shareButtonHandler);
            this.closeButton.setOnClickListener(this.closeClickHandler);
        }
        if ((dirtyFlags & 0x80101L) != 0L) {
            this.shareButton.setImageDrawable(shareButtonResource);
        }
        if ((dirtyFlags & 0x80201L) != 0L) {
            this.shareButton.setVisibility(shareButtonVisibility);
        }
        if ((dirtyFlags & 0x80041L) != 0L) {
            this.ticketButton.setVisibility(ticketButtonVisibility);
        }
        // Six views take the onSurface text color together whenever bit 0x80 (field 62) or a model
        // or full rebind is dirty.
        if ((dirtyFlags & 0x80081L) != 0L) {
            this.ticketButton.setTextColor(onSurfaceColor);
            this.reserveButton.setTextColor(onSurfaceColor);
            this.cancelButton.setTextColor(onSurfaceColor);
            this.mapButton.setTextColor(onSurfaceColor);
            this.closeButton.setTextColor(onSurfaceColor);
            this.labelText.setTextColor(onSurfaceColor);
        }
        if ((dirtyFlags & 0x80011L) != 0L) {
            this.favoriteButton.setImageDrawable(favoriteButtonResource);
        }
        if ((dirtyFlags & 0x80021L) != 0L) {
            this.favoriteButton.setVisibility(favoriteButtonVisibility);
        }
        if ((dirtyFlags & 0x80401L) != 0L) {
            this.reserveButton.setVisibility(reserveButtonVisibility);
        }
        // The cancel button is written by two masks, 0x88001 for visibility and 0x90001 for the
        // enabled state, so field 92 and field 91 refresh them independently.
        if ((dirtyFlags & 0x88001L) != 0L) {
            this.cancelButton.setVisibility(cancelButtonVisibility);
        }
        if ((dirtyFlags & 0x90001L) != 0L) {
            this.cancelButton.setEnabled(cancelButtonEnabled);
        }
        if ((dirtyFlags & 0x80801L) != 0L) {
            this.prevButton.setImageDrawable(qrIconDraw);
            this.nextButton.setImageDrawable(qrIconDraw);
        }
        if ((dirtyFlags & 0x81001L) != 0L) {
            this.prevButton.setVisibility(prevButtonVisibility);
        }
        if ((dirtyFlags & 0x82001L) != 0L) {
            this.nextButton.setVisibility(nextButtonVisibility);
        }
        if ((dirtyFlags & 0xa0001L) != 0L) {
            this.mapButton.setVisibility(mapButtonVisibility);
        }
        // Bit 0x2 (field 60) or a model or full rebind repaints the app bar with the surface
        // color.
        if ((dirtyFlags & 0x80003L) != 0L) {
            this.appBar.setBackground(new ColorDrawable(colorSurface));
        }
        if ((dirtyFlags & 0x84001L) != 0L) {
            this.closeButton.setVisibility(closeButtonVisibility);
        }
        // Bit 0x40000 (field 135) or a model or full rebind rewrites the label through
        // TextBindingAdapter.
        if ((dirtyFlags & 0xc0001L) != 0L) {
            TextBindingAdapter.setText(this.labelText, labelTextValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks only its own flags, because this binding was mapped with no included layouts and
        // so has no child bindings.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces rather than ORs the flags with 0x80000 (524288). Every mask in executeBindings contains that
     * bit, so the next pass rebinds every view and reattaches listeners.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 524288;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot this class registers (in setItemModel), so a change from any
        // other slot is ignored.
        switch (localFieldId) {
            case 0:
                return onChangeItemModel((SettingsPresenter) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Maps a presenter property id to its dirty bit, and each bit must match the masks in executeBindings.
     * Example: fieldId 35 sets 64 (0x40), which the ticket mask 0x80041 reads. Unknown ids return
     * false and leave the flags unchanged. Bits 0x1 to 0x40000 are taken and 0x80000 is the
     * full-rebind bit, so a new property needs a higher bit and a first test wider than 0xfffff.
     */
    private boolean onChangeItemModel(SettingsPresenter ItemModel, int fieldId) {
        // Field id 0 sets bit 1, the same bit as setItemModel. Bit 1 is in every compute and write
        // mask except the listener mask, so every view is recomputed.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
        } else if (fieldId == 60) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
        } else if (fieldId == 136) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
        } else if (fieldId == 6) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
        } else if (fieldId == 138) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
        } else if (fieldId == 86) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
        } else if (fieldId == 35) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
        } else if (fieldId == 62) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
        } else if (fieldId == 137) {
            synchronized (this) {
                this.dirtyFlags |= 256;
            }
        } else if (fieldId == 24) {
            synchronized (this) {
                this.dirtyFlags |= 512;
            }
        } else if (fieldId == 82) {
            synchronized (this) {
                this.dirtyFlags |= 1024;
            }
        } else if (fieldId == 139) {
            synchronized (this) {
                this.dirtyFlags |= 2048;
            }
        } else if (fieldId == 107) {
            synchronized (this) {
                this.dirtyFlags |= 4096;
            }
        } else if (fieldId == 106) {
            synchronized (this) {
                this.dirtyFlags |= 8192;
            }
        } else if (fieldId == 15) {
            synchronized (this) {
                this.dirtyFlags |= 16384;
            }
        } else if (fieldId == 92) {
            synchronized (this) {
                this.dirtyFlags |= 32768;
            }
        } else if (fieldId == 91) {
            synchronized (this) {
                this.dirtyFlags |= 65536;
            }
        } else if (fieldId == 112) {
            synchronized (this) {
                this.dirtyFlags |= 131072;
            }
        } else if (fieldId != 135) {
            return false;
        } else {
            synchronized (this) {
                this.dirtyFlags |= 262144;
            }
        }
        return true;
    }

    @Override
    public final void setItemModel(SettingsPresenter ItemModel) {
        // Moves the slot-0 observer from the old presenter to this one, so property changes of the
        // old presenter no longer set bits here.
        updateRegistration(0, ItemModel);
        this.itemModel = ItemModel;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(89);
        // Schedules executeBindings; nothing is written to a view synchronously in this setter.
        requestRebind();
    }
}
