/*
 * Binds an event handler and a settings presenter to a ticket layout made of several text views, a
 * QR image, a date view and an included toolbar. Callbacks and setters record changes as bits in
 * dirtyFlags. executeBindings snapshots and clears them, then re-applies only the background,
 * highlight color, shared text color or toolbar model whose masks match. The included toolbar
 * binding is invalidated, checked for pending work and executed together with this one.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.data2.ThemeColors;
import app.handler.ActivityEventHandler;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;
import app.tour.presenter.LanguagePresenter;

public final class TicketQrBindingImpl extends TicketBaseBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  public static final SparseIntArray VIEWS_WITH_IDS;

  public final LinearLayout mboundView0;

  public final TextView mboundView1;

  public final TextView mboundView3;

  public final TextView mboundView4;

  public final TextView mboundView6;

  public final TextView mboundView8;

  public final ControlBarBinding toolbarBinding;

  /**
   * 0x1 marks a new or wholly changed handler, 0x2 a new settings presenter, and 0x4 the language
   * presenter in slot 2. 0x8, 0x10 and 0x20 stand for handler properties 44, 11 and 10, and 0x40
   * marks a full rebind.
   */
  public long dirtyFlags = -1L;

  static {
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(12);
    INCLUDED_LAYOUTS.setIncludes(0, new String[] {"toolbar"},  new int[] {9},  new int[] {R.layout.toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.target_date_view, 10);
    VIEWS_WITH_IDS.put(R.id.qr_image_view, 11);
  }

  public TicketQrBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the root layout at 0, the toolbar at 9, the date view at 10, the QR image at
    // 11, and text views at 1 through 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private TicketQrBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    super(bindingComponent, root, (TextView)bindings[7] , (ImageView)bindings[11] , (TextView)bindings[2] , (View)bindings[10] , (TextView)bindings[5] );
    titleView.setTag(null);
    this.toolbarBinding = (ControlBarBinding)bindings[9] ;
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout)bindings[0] ;
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView)bindings[1] ;
    this.mboundView1.setTag(null);
    this.mboundView3 = (TextView)bindings[3] ;
    this.mboundView3.setTag(null);
    this.mboundView4 = (TextView)bindings[4] ;
    this.mboundView4.setTag(null);
    this.mboundView6 = (TextView)bindings[6] ;
    this.mboundView6.setTag(null);
    this.mboundView8 = (TextView)bindings[8] ;
    this.mboundView8.setTag(null);
    subtitleView.setTag(null);
    footerView.setTag(null);
    // Allows DataBindingUtil.getBinding to find this binding from the root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0L) {
          return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 64;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  private boolean onFieldChange(ActivityEventHandler ActivityEventHandler, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    else if (fieldId == 44) {
      synchronized(this) {
        dirtyFlags |= 0x8;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
        dirtyFlags |= 0x10;
      }
      return true;
    }
    else if (fieldId == 10) {
      synchronized(this) {
        dirtyFlags |= 0x20;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChange(LanguagePresenter Obj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChange(SettingsPresenter SettingsPresenter, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
    // The slot order differs from ListBindingImpl: here slot 1 is the settings presenter and slot
    // 2 the language presenter.
    switch (fieldId) {
      case 0 :
        return onFieldChange((ActivityEventHandler) object, localFieldId);
      case 1 :
        return onFieldChange((SettingsPresenter) object, localFieldId);
      case 2 :
        return onFieldChange((LanguagePresenter) object, localFieldId);
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    ActivityEventHandler handler = itemViewModel;
    SettingsPresenter presenter = pageViewModel;
    // Stays 0, a transparent color, when there is no handler or no text-color bit.
    int textColor = 0;
    int backgroundColor;
    int highlightColor;
    if ((dirtyFlags & 0x79L) != 0L) {
      // Example: handler property 11 fires and sets 0x10; only mask 0x51 matches, so the seven
      // text colors are re-applied from getTextColor() while background and highlight stay
      // untouched.
      backgroundColor = (dirtyFlags & 0x49L) != 0L && handler != null ? handler.getBackgroundColor() : 0;
      // The highlight color comes from the theme but is used only while a handler exists;
      // otherwise it is 0, transparent.
      highlightColor = (dirtyFlags & 0x61L) != 0L && handler != null ? ThemeColors.Holder.INSTANCE.highlight.value : 0;
      if ((dirtyFlags & 0x51L) != 0L && handler != null) {
        textColor = handler.getTextColor();
      }
    } else {
      backgroundColor = 0;
      highlightColor = 0;
    }
    long presenterFlags = dirtyFlags & 0x42L;
    // One text color is shared by seven views, while mboundView3 is colored separately with the
    // highlight.
    if ((dirtyFlags & 0x51L) != 0L) {
      titleView.setTextColor(textColor);
      mboundView1.setTextColor(textColor);
      mboundView4.setTextColor(textColor);
      mboundView6.setTextColor(textColor);
      mboundView8.setTextColor(textColor);
      subtitleView.setTextColor(textColor);
      footerView.setTextColor(textColor);
    }
    if (presenterFlags != 0L) {
      // Passes the presenter, possibly null, to the included toolbar when it is replaced or on a
      // full rebind.
      toolbarBinding.setItemModel(presenter);
    }
    if ((dirtyFlags & 0x49L) != 0L) {
      mboundView0.setBackground(new ColorDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x61L) != 0L) {
      mboundView3.setTextColor(highlightColor);
    }
    // Executes the toolbar's pending bindings in the same pass.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final void setItemViewModel(ActivityEventHandler itemViewModel) {
    // Slot 0 watches the handler, so its property changes reach onFieldChange with fieldId 0.
    updateRegistration(0, itemViewModel);
    this.itemViewModel = itemViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public final void setPageViewModel(SettingsPresenter pageViewModel) {
    // Registers the presenter in slot 1; a later whole-object change sets 0x2 again through
    // onFieldChange.
    updateRegistration(1, pageViewModel);
    this.pageViewModel = pageViewModel;
    synchronized(this) {
        dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }

  @Override
  public final void setExtraVariable() {}
}
