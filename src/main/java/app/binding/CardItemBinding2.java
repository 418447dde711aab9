/*
 * Binds one list card to two observables: an ActivityEventHandler category that supplies colours,
 * and a DetailViewModel2 item that supplies the image, icon, texts, visibility and border. Setters
 * and onFieldChange only OR bits into mDirtyFlags under the object lock and ask for a rebind.
 * executeBindings later takes and clears those bits and touches only the views whose masks
 * intersect them. Bit 0x1 marks a new category and 0x2 a new item, so either refreshes every view
 * that reads it; 0x4000 from invalidateAll refreshes all views and also attaches the click
 * listener. Clicking the card posts an ActivityEvent for HistoryPresenter on the item's event bus.
 */
package app.binding;

import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter.TextBindingAdapter;
import app.config.DisplayUtils;
import app.data2.ThemeColors;
import app.presenter.DetailViewModel2;
import app.tour.presenter.HistoryPresenter;
import app.event.ActivityEvent;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;
import app.handler.ActivityEventHandler;
import app.base.BaseViewModel;

public final class CardItemBinding2 extends BaseListBinding implements PositionClickListener.PositionCallback {

  public final TextView titleView;

  public final RelativeLayout rootLayout;
  /**
   * Created with this binding as callback and id 1. It is attached to rootLayout only in a rebind
   * carrying the full-invalidate bit 0x4000, which invalidateAll in the constructor supplies.
   */
  public final PositionClickListener clickHandler;
  /**
   * Pending-change bits guarded by synchronized(this): 0x1 and 0x4-0x10 come from the category,
   * 0x2 and 0x20-0x2000 come from the item, and 0x4000 means rebind everything.
   */
  public long mDirtyFlags;

  public CardItemBinding2(DataBindingComponent bindingComponent, View root) {
    // Maps the inflated tree into 9 slots with no included layouts and no id-only views; the
    // private constructor then casts each slot to its view type.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, null));
  }
  private CardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,  (ImageView) bindings[1]
        ,  (Button) bindings[7]
        ,  (ImageView) bindings[5]
        ,  (TextView) bindings[3]
        ,  (TextView) bindings[8]
        ,  (TextView) bindings[2]
        );
    // Overwritten by invalidateAll at the end of the constructor, so the first rebind sees exactly
    // 0x4000.
    mDirtyFlags = -1;
    this.imageView.setTag(null);
    this.moreButton.setTag(null);
    this.iconView.setTag(null);
    ((RelativeLayout) bindings[0]).setTag(null);
    this.rootLayout = (RelativeLayout) bindings[4];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[6];
    this.titleView.setTag(null);
    this.nameText.setTag(null);
    this.descText.setTag(null);
    this.timeText.setTag(null);
    // Storing this binding under R.id.dataBinding lets the root view be mapped back to it; this
    // happens only after every bound view's layout tag has been cleared.
    root.setTag(R.id.dataBinding, this);
    this.clickHandler = new PositionClickListener(this, 1);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Bit 0x4000 alone is enough because every view mask in
        // executeBindings contains it, so any bits pending before are covered.
        mDirtyFlags = 16384L;
    }
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // localFieldId matches the index given to updateRegistration: 0 for the category, 1 for the
  // item. Any other id reports no change.
  switch (localFieldId) {
    case 0 :
        return onChangeCategory((ActivityEventHandler) object, fieldId);
    case 1 :
        return onChangeItem((DetailViewModel2) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCategory(ActivityEventHandler Category, int fieldId) {
    // Field id 0 means the whole category changed and sets the same bit as setCategory. The other
    // ids each set a bit read by one colour mask: 0x4 for the text colour (0x4005), 0x8 for the
    // button tint (0x4009) and 0x10 for the button text colour (0x4011). Unmatched ids return
    // false, so no rebind is requested.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    else if (fieldId == 114) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 115) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem(DetailViewModel2 Item, int fieldId) {
    // Each item field id maps to a bit used by exactly one view mask. For example, id 7 sets 0x20,
    // and only mask 0x4022 (the image) matches it, so a bitmap change leaves the texts untouched.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 7) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 143) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 29) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 67) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 68) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    else if (fieldId == 69) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 70) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 39) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 120) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        // Reading and zeroing the flags inside the lock means changes arriving during this pass
        // set fresh bits for the next rebind instead of being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0L;
    }
    ActivityEventHandler category = this.category;
    DetailViewModel2 item = this.item;
    int moreButtonTint;
    int textColor;
    int moreButtonTextColor;
    // 0x401d collects every bit a category-derived value depends on. A null category leaves the
    // colours at 0, which for the tint means transparent.
    if ((0x401dL & dirtyFlags) != 0L) {
        moreButtonTint = (dirtyFlags & 0x4009L) != 0L && category != null ? ThemeColors.Holder.INSTANCE.primary.value : 0;
        if ((dirtyFlags & 0x4005L) != 0L && category != null) {
            textColor = category.getTextColor();
        } else {
            textColor = 0;
        }
        moreButtonTextColor = (dirtyFlags & 0x4011L) != 0L && category != null ? ThemeColors.Holder.INSTANCE.onPrimary.value : 0;
    } else {
        moreButtonTextColor = 0;
        moreButtonTint = 0;
        textColor = 0;
    }
    int descVisibility;
    Bitmap image;
    GradientDrawable rootBackground;
    Drawable icon;
    String title;
    String name;
    String time;
    String desc;
    int rootVisibility;
    // 0x7fe2 is the union of the item bit, all item field bits and 0x4000.
    if ((dirtyFlags & 0x7fe2L) != 0L) {
        if ((dirtyFlags & 0x5002L) != 0L && item != null) {
            desc = item.label;
        } else {
            desc = null;
        }
        long descVisibilityFlags = dirtyFlags & 0x6002L;
        if (descVisibilityFlags != 0L) {
            boolean descVisible;
            if (item != null) {
                descVisible = item.flagged;
            } else {
                descVisible = false;
            }
            if (descVisibilityFlags != 0L) {
                dirtyFlags |= descVisible ? 262144L : 131072L;
            }
            // With a null item or item.flagged false, descVisibility is 8 (View.GONE), which
            // removes descText from the layout; true gives 0 (View.VISIBLE).
            if (!descVisible) {
                descVisibility = 8;
            } else {
                descVisibility = 0;
            }
        } else {
            descVisibility = 0;
        }
        long rootVisibilityFlags = dirtyFlags & 0x4202L;
        if (rootVisibilityFlags != 0L) {
            boolean hidden;
            if (item != null) {
                hidden = item.looping;
            } else {
                hidden = false;
            }
            if (rootVisibilityFlags != 0L) {
                dirtyFlags |= hidden ? 65536L : 32768L;
            }
            // This rule is inverted from the description rule: item.looping true hides the whole
            // card with 8 (View.GONE).
            if (hidden) {
                rootVisibility = 8;
            } else {
                rootVisibility = 0;
            }
        } else {
            rootVisibility = 0;
        }
        image = (dirtyFlags & 0x4022L) != 0L && item != null ? item.bitmap : null;
        if ((dirtyFlags & 0x4102L) != 0L && item != null) {
            // A fresh drawable is built on each matching rebind. Its 1px stroke uses the border
            // colour passed with 0.5 to DisplayUtils.colorWithAlpha. Its corner radius is 2dp
            // scaled by density, for example 6px at density 3.0.
            rootBackground = new GradientDrawable();
            DisplayMetrics displayMetrics = GoodsApplication.instance.getResources().getDisplayMetrics();
            rootBackground.setStroke(1, DisplayUtils.colorWithAlpha(ThemeColors.Holder.INSTANCE.border.hex, 0.5));
            rootBackground.setCornerRadius(displayMetrics.density * 2.0F);
        } else {
            rootBackground = null;
        }
        if ((dirtyFlags & 0x4402L) != 0L && item != null) {
            // When busy is true, ic_new is used unchanged. Otherwise ic_info is recoloured with
            // SRC_IN, so only its shape remains, filled with the theme border colour.
            if (item.busy) {
                icon = GoodsApplication.instance.getDrawable(R.drawable.ic_new);
            } else {
                icon = GoodsApplication.instance.getDrawable(R.drawable.ic_info);
                if (icon != null) {
                    icon.setColorFilter(ThemeColors.Holder.INSTANCE.border.value, PorterDuff.Mode.SRC_IN);
                }
            }
        } else {
            icon = null;
        }
        // The fields cross over: titleView shows item.name, timeText shows item.code and nameText
        // shows item.dateText.
        title = (dirtyFlags & 0x4802L) != 0L && item != null ? item.name : null;
        if ((dirtyFlags & 0x4042L) != 0L && item != null) {
            time = item.code;
        } else {
            time = null;
        }
        if ((dirtyFlags & 0x4082L) != 0L && item != null) {
            name = item.dateText;
        } else {
            name = null;
        }
    } else {
        icon = null;
        title = null;
        name = null;
        desc = null;
        time = null;
        image = null;
        rootBackground = null;
        descVisibility = 0;
        rootVisibility = 0;
    }
    if ((dirtyFlags & 0x4022L) != 0L) {
        imageView.setImageBitmap(image);
    }
    // setBackgroundTintList exists from API 21, so older devices keep the default button
    // background.
    if ((dirtyFlags & 0x4009L) != 0L && ViewDataBinding.SDK_INT >= 21) {
        moreButton.setBackgroundTintList(ColorStateList.valueOf(moreButtonTint));
    }
    if ((dirtyFlags & 0x4011L) != 0L) {
        moreButton.setTextColor(moreButtonTextColor);
    }
    if ((dirtyFlags & 0x4402L) != 0L) {
        iconView.setImageDrawable(icon);
    }
    if ((dirtyFlags & 0x4102L) != 0L) {
        rootLayout.setBackground(rootBackground);
    }
    if ((dirtyFlags & 0x4202L) != 0L) {
        rootLayout.setVisibility(rootVisibility);
    }
    // Only the full-invalidate bit attaches the listener; later item or category changes do not
    // reattach it.
    if ((0x4000L & dirtyFlags) != 0L) {
        this.rootLayout.setOnClickListener(clickHandler);
    }
    // One colour from category.getTextColor() is shared by all four text views.
    if ((0x4005L & dirtyFlags) != 0L) {
        titleView.setTextColor(textColor);
        nameText.setTextColor(textColor);
        descText.setTextColor(textColor);
        timeText.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x4802L) != 0L) {
        TextBindingAdapter.setText(titleView, title);
    }
    if ((dirtyFlags & 0x4082L) != 0L) {
        TextBindingAdapter.setText(nameText, name);
    }
    if ((dirtyFlags & 0x5002L) != 0L) {
        TextBindingAdapter.setText(descText, desc);
    }
    if ((dirtyFlags & 0x6002L) != 0L) {
        descText.setVisibility(descVisibility);
    }
    if ((dirtyFlags & 0x4042L) != 0L) {
        TextBindingAdapter.setText(timeText, time);
    }
  }

  @Override
  public final void setCategory(ActivityEventHandler category) {
      // Registration index 0 routes later property changes of this category through onFieldChange
      // to onChangeCategory. Bit 0x1 then refreshes every category-driven view.
      updateRegistration(0, category);
      this.category = category;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }
  @Override
  public final void setItem(DetailViewModel2 item) {
      // Registration index 1 routes the item's property changes to onChangeItem. Bit 0x2 refreshes
      // every item-driven view on the next rebind.
      updateRegistration(1, item);
      this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(147);
    requestRebind();
  }
  @Override
  public final void onPositionClick(int position) {
      // The item is read at click time, so a card rebound to another item posts on that item's
      // event bus. With no item, the click is ignored.
      BaseViewModel item = this.item;
      if (item != null) {
        item.eventBus.post(new ActivityEvent(HistoryPresenter.class));
      }
  }
}
