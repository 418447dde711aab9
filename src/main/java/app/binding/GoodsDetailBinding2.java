/*
 * Binds a detail screen with an included toolbar binding to three observables. An
 * ActivityEventHandler category supplies colours, and a QrCodePresenter header supplies button
 * shapes, radio styling and content visibility. A SettingsPresenter item is only forwarded to the
 * included binding. Changes are recorded as bits in mDirtyFlags under the object lock and applied
 * by executeBindings, which takes and clears them and updates only the views whose masks
 * intersect. invalidateAll sets 0x40000, which every mask contains, and also invalidates the
 * included binding; hasPendingBindings reports pending work in either.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data2.ThemeColors;
import app.tour.presenter.QrCodePresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import app.handler.ActivityEventHandler;

public final class GoodsDetailBinding2 extends BaseScreenBinding {

  /**
   * There are 25 binding slots. Slot 0, the root layout, includes the toolbar layout into slot 15.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);

  /**
   * These views have ids but no bound expressions. They fill slots 16 to 24 and are only handed to
   * the base class.
   */
  public static final SparseIntArray sViewsWithIds;

  public final TextView titleView;

  public final RelativeLayout rootLayout;
  /**
   * The initial -1 is replaced by invalidateAll in the constructor. Bits: 0x1 category, 0x2
   * included binding, 0x4 item, 0x8 header, 0x10-0x200 category fields, 0x400-0x20000 header
   * fields, 0x40000 rebind all.
   */
  public long mDirtyFlags = -1L;

  static {
    // Slot 0 includes R.layout.toolbar under the tag "toolbar" into slot 15, which the constructor
    // casts to ControlBarBinding.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {15}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.radioGroupView, 16);
    sViewsWithIds.put(R.id.radioGroup, 17);
    sViewsWithIds.put(R.id.indicator, 18);
    sViewsWithIds.put(R.id.used_card_view, 19);
    sViewsWithIds.put(R.id.scroll_view, 20);
    sViewsWithIds.put(R.id.qr_image_view, 21);
    sViewsWithIds.put(R.id.goods_ensure_notice, 22);
    sViewsWithIds.put(R.id.list, 23);
    sViewsWithIds.put(R.id.description_container, 24);
  }
  public GoodsDetailBinding2(DataBindingComponent bindingComponent, View root) {
    // The 25 slots match sIncludes, and sViewsWithIds places the id-only views in slots 16 to 24.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private GoodsDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root,  (TextView) bindings[1]
        ,  (Button) bindings[13]
        ,  (TextView) bindings[12]
        ,  (Button) bindings[7]
        ,  (TextView) bindings[6]
        ,  (TextView) bindings[8]
        ,  (FrameLayout) bindings[22]
        ,  (ImageView) bindings[18]
        ,  (FrameLayout) bindings[23]
        ,  (TextView) bindings[10]
        ,  (RadioButton) bindings[5]
        ,  (Button) bindings[14]
        ,  (TextView) bindings[3]
        ,  (ImageView) bindings[21]
        ,  (RadioGroup) bindings[17]
        ,  (RadioButton) bindings[4]
        ,  (LinearLayout) bindings[9]
        ,  (View) bindings[2]
        ,  (ControlBarBinding) bindings[15]
        ,  (View) bindings[20]
        ,  (LinearLayout) bindings[24]
        );
    this.nameText.setTag(null);
    this.firstButton.setTag(null);
    this.descText.setTag(null);
    this.secondButton.setTag(null);
    this.countText.setTag(null);
    this.timeText.setTag(null);
    this.labelText.setTag(null);
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[11];
    this.titleView.setTag(null);
    this.radioOne.setTag(null);
    this.actionButton.setTag(null);
    this.descriptionText.setTag(null);
    this.radioTwo.setTag(null);
    this.contentLayout.setTag(null);
    this.dividerView.setTag(null);
    // setContainedBinding links the included toolbar binding to this one as its parent, and only
    // when the include produced a binding.
    ViewDataBinding binding = this.includedBinding;
    if (binding != null) {
        setContainedBinding(binding);
    }
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Assigning 0x40000 alone suffices because every view mask in executeBindings contains it.
        // The included binding keeps its own flags, so it is invalidated separately.
        mDirtyFlags = 262144L;
    }
    this.includedBinding.invalidateAll();
    requestRebind();
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // This check runs outside this object's lock because the included binding guards its own
    // flags.
    if (includedBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  // localFieldId follows the updateRegistration indices: 0 category, 2 item, 3 header. Index 1
  // goes to the included binding handler.
  switch (localFieldId) {
    case 0 :
        return onChangeCategory((ActivityEventHandler) object, fieldId);
    case 1 :
        return onChangeIncludedBinding((ControlBarBinding) object, fieldId);
    case 2 :
        return onChangeItem((SettingsPresenter) object, fieldId);
    case 3 :
        return onChangeHeader((QrCodePresenter) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCategory(ActivityEventHandler Category, int fieldId) {
    // Each category field id sets one bit read by one colour mask: 9→0x10 root background, 11→0x20
    // shared text colour, 77→0x40 divider, 115→0x80 button text, 10→0x100 title colour, 104→0x200
    // first button text.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 9) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    else if (fieldId == 77) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    else if (fieldId == 115) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
        mDirtyFlags |= 0x100L;
      }
      return true;
    }
    else if (fieldId == 104) {
      synchronized(this) {
        mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeIncludedBinding(ControlBarBinding IncludedBinding, int fieldId) {
    // Bit 0x2 is tested by no view mask below. Returning true still lets the framework schedule a
    // rebind pass.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeItem(SettingsPresenter Item, int fieldId) {
    // Only a whole-object change (field id 0) of the item is tracked. It sets 0x4, whose only
    // reader is the forward to the included binding.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(QrCodePresenter Header, int fieldId) {
    // Header field ids map to single bits: 117→0x400 radioTwo background, 127→0x800 radioTwo text,
    // 116→0x1000 radioOne background, 93→0x2000 radioOne text, 32→0x4000 second button, 105→0x8000
    // content visibility, 28→0x10000 first button, 94→0x20000 action button.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    else if (fieldId == 117) {
      synchronized(this) {
        mDirtyFlags |= 0x400L;
      }
      return true;
    }
    else if (fieldId == 127) {
      synchronized(this) {
        mDirtyFlags |= 0x800L;
      }
      return true;
    }
    else if (fieldId == 116) {
      synchronized(this) {
        mDirtyFlags |= 0x1000L;
      }
      return true;
    }
    else if (fieldId == 93) {
      synchronized(this) {
        mDirtyFlags |= 0x2000L;
      }
      return true;
    }
    else if (fieldId == 32) {
      synchronized(this) {
        mDirtyFlags |= 0x4000L;
      }
      return true;
    }
    else if (fieldId == 105) {
      synchronized(this) {
        mDirtyFlags |= 0x8000L;
      }
      return true;
    }
    else if (fieldId == 28) {
      synchronized(this) {
        mDirtyFlags |= 0x10000L;
      }
      return true;
    }
    else if (fieldId == 94) {
      synchronized(this) {
        mDirtyFlags |= 0x20000L;
      }
      return true;
    }
    return false;
  }
  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Zeroing the flags inside the lock means changes made during this pass set fresh bits for
        // the next rebind.
        mDirtyFlags = 0L;
    }
    ActivityEventHandler category = this.category;
    SettingsPresenter item = this.item;
    QrCodePresenter header = this.header;
    // radioOneTextColor and radioOneBackground start at defaults here because the header block
    // below assigns them only when their own masks match.
    int radioOneTextColor = 0;
    int titleTextColor;
    int buttonTextColor;
    int firstButtonTextColor;
    int rootBackgroundColor;
    int textColor;
    int dividerColor;
    // 0x403f1 is the union of the category bit, its six field bits and 0x40000. A null category
    // leaves every colour at 0.
    if ((0x403f1L & dirtyFlags) != 0L) {
        if ((dirtyFlags & 0x40041L) != 0L && category != null) {
            dividerColor = ThemeColors.Holder.INSTANCE.divider.value;
        } else {
            dividerColor = 0;
        }
        titleTextColor = (dirtyFlags & 0x40101L) != 0L && category != null ? ThemeColors.Holder.INSTANCE.onSurface.value : 0;
        if ((dirtyFlags & 0x40021L) != 0L && category != null) {
            textColor = category.getTextColor();
        } else {
            textColor = 0;
        }
        if ((0x40081L & dirtyFlags) != 0L && category != null) {
            buttonTextColor = ThemeColors.Holder.INSTANCE.onPrimary.value;
        } else {
            buttonTextColor = 0;
        }
        // Only the first button's text colour and the shared text colour come from the category
        // itself. The other colours read ThemeColors, with the category acting only as a non-null
        // gate.
        firstButtonTextColor = (dirtyFlags & 0x40201L) != 0L && category != null ? category.getButtonTextColor() : 0;
        if ((0x40011L & dirtyFlags) != 0L && category != null) {
            rootBackgroundColor = ThemeColors.Holder.INSTANCE.background.value;
        } else {
            rootBackgroundColor = 0;
        }
    } else {
        rootBackgroundColor = 0;
        dividerColor = 0;
        buttonTextColor = 0;
        firstButtonTextColor = 0;
        textColor = 0;
        titleTextColor = 0;
    }
    GradientDrawable radioOneBackground = null;
    GradientDrawable actionButtonBackground;
    GradientDrawable firstButtonBackground;
    int contentVisibility;
    int radioTwoTextColor;
    GradientDrawable radioTwoBackground;
    GradientDrawable secondButtonBackground;
    // 0x7fc08 is the union of the header bit, its eight field bits and 0x40000.
    if ((dirtyFlags & 0x7fc08L) != 0L) {
        if ((dirtyFlags & 0x60008L) != 0L && header != null) {
            actionButtonBackground = new GradientDrawable();
            // The radius is 2dp in pixels, for example 4px at density 2.0. The second button below
            // uses 16dp, which is 32px at the same density.
            actionButtonBackground.setCornerRadius(GoodsApplication.instance.getResources().getDisplayMetrics().density * 2.0F);
            actionButtonBackground.setColor(ThemeColors.Holder.INSTANCE.primary.value);
        } else {
            actionButtonBackground = null;
        }
        long contentVisibilityFlags = dirtyFlags & 0x48008L;
        if (contentVisibilityFlags != 0L) {
            boolean contentVisible;
            if (header != null) {
                contentVisible = header.enabled;
            } else {
                contentVisible = false;
            }
            if (contentVisibilityFlags != 0L) {
                dirtyFlags |= contentVisible ? 1048576L : 524288L;
            }
            // header.enabled false, or no header at all, sets contentLayout to 8 (View.GONE).
            if (!contentVisible) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
        }
        if ((dirtyFlags & 0x44008L) != 0L && header != null) {
            secondButtonBackground = new GradientDrawable();
            secondButtonBackground.setCornerRadius(GoodsApplication.instance.getResources().getDisplayMetrics().density * 16.0F);
            secondButtonBackground.setColor(ThemeColors.Holder.INSTANCE.primary.value);
        } else {
            secondButtonBackground = null;
        }
        if ((dirtyFlags & 0x40808L) != 0L && header != null) {
            // The two radio buttons mirror each other on header.reviewed. When it is true,
            // radioTwo is filled with the secondary colour and uses the background colour for its
            // text, while radioOne shows the reverse; when false, the roles swap. Both keep a 2px
            // secondary stroke.
            radioTwoTextColor = (header.reviewed ? ThemeColors.Holder.INSTANCE.background : ThemeColors.Holder.INSTANCE.secondary).value;
        } else {
            radioTwoTextColor = 0;
        }
        if ((dirtyFlags & 0x40408L) != 0L && header != null) {
            // The cast requires the resource to inflate as a GradientDrawable. If getDrawable
            // returns null, the styling is skipped and null is set as the background.
            radioTwoBackground = (GradientDrawable) GoodsApplication.instance.getDrawable(R.drawable.segment_register_card_checked_background);
            if (radioTwoBackground != null) {
                radioTwoBackground.setColor((header.reviewed ? ThemeColors.Holder.INSTANCE.secondary : ThemeColors.Holder.INSTANCE.background).value);
                radioTwoBackground.setStroke(2, ThemeColors.Holder.INSTANCE.secondary.value);
            }
        } else {
            radioTwoBackground = null;
        }
        if ((dirtyFlags & 0x50008L) != 0L && header != null) {
            firstButtonBackground = new GradientDrawable();
            firstButtonBackground.setCornerRadius(GoodsApplication.instance.getResources().getDisplayMetrics().density * 2.0F);
            firstButtonBackground.setColor(ThemeColors.Holder.INSTANCE.secondary.value);
        } else {
            firstButtonBackground = null;
        }
        if ((dirtyFlags & 0x42008L) != 0L && header != null) {
            radioOneTextColor = (header.reviewed ? ThemeColors.Holder.INSTANCE.secondary : ThemeColors.Holder.INSTANCE.background).value;
        }
        if ((dirtyFlags & 0x41008L) != 0L && header != null) {
            radioOneBackground = (GradientDrawable) GoodsApplication.instance.getDrawable(R.drawable.segment_non_register_card_checked_background);
            if (radioOneBackground != null) {
                radioOneBackground.setColor((header.reviewed ? ThemeColors.Holder.INSTANCE.background : ThemeColors.Holder.INSTANCE.secondary).value);
                radioOneBackground.setStroke(2, ThemeColors.Holder.INSTANCE.secondary.value);
            }
        }
    } else {
        secondButtonBackground = null;
        firstButtonBackground = null;
        radioOneBackground = null;
        actionButtonBackground = null;
        contentVisibility = 0;
        radioTwoTextColor = 0;
        radioTwoBackground = null;
        radioOneTextColor = 0;
    }
    if ((0x40021L & dirtyFlags) != 0L) {
        nameText.setTextColor(textColor);
        descText.setTextColor(textColor);
        countText.setTextColor(textColor);
        timeText.setTextColor(textColor);
        labelText.setTextColor(textColor);
        descriptionText.setTextColor(textColor);
    }
    if ((0x40201L & dirtyFlags) != 0L) {
        firstButton.setTextColor(firstButtonTextColor);
    }
    if ((dirtyFlags & 0x50008L) != 0L) {
        firstButton.setBackground(firstButtonBackground);
    }
    if ((dirtyFlags & 0x44008L) != 0L) {
        secondButton.setBackground(secondButtonBackground);
    }
    if ((0x40081L & dirtyFlags) != 0L) {
        secondButton.setTextColor(buttonTextColor);
        actionButton.setTextColor(buttonTextColor);
    }
    if ((0x40011L & dirtyFlags) != 0L) {
        // A new ColorDrawable is built on each matching pass, with colour 0 when the category is
        // null.
        rootLayout.setBackground(new ColorDrawable(rootBackgroundColor));
    }
    if ((0x40101L & dirtyFlags) != 0L) {
        titleView.setTextColor(titleTextColor);
    }
    if ((dirtyFlags & 0x41008L) != 0L) {
        radioOne.setBackground(radioOneBackground);
    }
    if ((dirtyFlags & 0x42008L) != 0L) {
        radioOne.setTextColor(radioOneTextColor);
    }
    if ((dirtyFlags & 0x60008L) != 0L) {
        actionButton.setBackground(actionButtonBackground);
    }
    if ((dirtyFlags & 0x40408L) != 0L) {
        radioTwo.setBackground(radioTwoBackground);
    }
    if ((dirtyFlags & 0x40808L) != 0L) {
        radioTwo.setTextColor(radioTwoTextColor);
    }
    if ((dirtyFlags & 0x48008L) != 0L) {
        contentLayout.setVisibility(contentVisibility);
    }
    if ((dirtyFlags & 0x40041L) != 0L) {
        dividerView.setBackground(new ColorDrawable(dividerColor));
    }
    if ((dirtyFlags & 0x40004L) != 0L) {
        // This screen does not display the item directly; it is handed to the included binding
        // whenever bit 0x4 or a full invalidate is pending.
        includedBinding.setItemModel(item);
    }
    // Runs after setItemModel, so the included binding's own pending changes, including the new
    // item, are applied in this same pass.
    executeBindingsOn(includedBinding);
  }

  @Override
  public final void setCategory(ActivityEventHandler category) {
      // Index 0 routes category property changes to onChangeCategory. Bit 0x1 refreshes every
      // category-derived colour.
      updateRegistration(0, category);
      this.category = category;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }
  @Override
  public final void setItem(SettingsPresenter item) {
      // Index 2 routes item changes to onChangeItem. Bit 0x4 forwards the new item to the included
      // binding.
      updateRegistration(2, item);
      this.item = item;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }
  @Override
  public final void setHeader(QrCodePresenter header) {
      // Index 3 routes header changes to onChangeHeader. Bit 0x8 refreshes every header-derived
      // drawable, colour and visibility.
      updateRegistration(3, header);
      this.header = header;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(147);
    requestRebind();
  }
}
