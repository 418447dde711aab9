/*
 * Concrete list-screen binding that turns changes in an event handler and a settings presenter
 * into view updates. Setters and observable callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock, recomputes only the
 * values whose masks they hit, and applies them to the root background, the empty-text color and
 * the included toolbar. The toolbar is a contained binding, so invalidation, pending checks and
 * execution all cascade into it.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data2.ThemeColors;
import app.handler.ActivityEventHandler;
import app.tour.presenter.HistoryPresenter;
import app.tour.presenter.SettingsPresenter;
import jp.pritedor.tour.kinkikids.R;

public final class ListBindingImpl extends ListBaseBinding {
  public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

  public static final SparseIntArray VIEWS_WITH_IDS;

  public final LinearLayout mboundView0;

  public final ControlBarBinding toolbarBinding;

  /**
   * Bit 0x1 marks a new or wholly changed handler, 0x2 a change on the object in slot 1, 0x4 a new
   * presenter, 0x8 and 0x10 handler properties 44 and 46, and 0x20 a full rebind; the
   * constructor's invalidateAll replaces the initial -1 with 0x20.
   */
  public long dirtyFlags = -1L;

  static {
    INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(4);
    // Slot 2 of the bindings array receives the binding of the included toolbar layout.
    INCLUDED_LAYOUTS.setIncludes(0, new String[] {"toolbar"},  new int[] {2},  new int[] {R.layout.toolbar});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.recyclerView, 3);
  }

  public ListBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree into a four-slot array: root layout at 0, empty text at
    // 1, toolbar at 2, RecyclerView at 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
  }

  private ListBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    super(bindingComponent, root, (RecyclerView)bindings[3] , (TextView)bindings[1] );
    this.toolbarBinding = (ControlBarBinding)bindings[2] ;
    setContainedBinding(this.toolbarBinding);
    this.mboundView0 = (LinearLayout)bindings[0] ;
    // Clearing the tag removes the marker that mapBindings used to locate this view.
    this.mboundView0.setTag(null);
    emptyText.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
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
        dirtyFlags = 32;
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
    else if (fieldId == 46) {
      synchronized(this) {
        dirtyFlags |= 0x10;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChange(SettingsPresenter Obj, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    return false;
  }

  private boolean onFieldChange(HistoryPresenter HistoryPresenter, int fieldId) {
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
    // fieldId is the registration slot and localFieldId the property id; property 0 means the
    // whole object changed.
    switch (fieldId) {
      case 0 :
        return onFieldChange((ActivityEventHandler) object, localFieldId);
      case 1 :
        return onFieldChange((HistoryPresenter) object, localFieldId);
      case 2 :
        return onFieldChange((SettingsPresenter) object, localFieldId);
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
    int backgroundColor = 0;
    int emptyTextColor = 0;
    if ((dirtyFlags & 0x39L) != 0L) {
      // Example: handler property 44 fires and dirtyFlags becomes 0x8; 0x8 & 0x29 is nonzero, so
      // the background is recomputed, while 0x8 & 0x31 and 0x8 & 0x24 are zero, leaving text color
      // and toolbar alone.
      backgroundColor = (dirtyFlags & 0x29L) != 0L && handler != null ? handler.getBackgroundColor() : 0;
      // The hint color comes from the theme but is only used while a handler is present; otherwise
      // it stays 0, a transparent color.
      if ((dirtyFlags & 0x31L) != 0L && handler != null) {
        emptyTextColor = ThemeColors.Holder.INSTANCE.hint.value;
      }
    }
    if ((dirtyFlags & 0x24L) != 0L) {
      toolbarBinding.setItemModel(presenter);
    }
    if ((dirtyFlags & 0x29L) != 0L) {
      mboundView0.setBackground(new ColorDrawable(backgroundColor));
    }
    if ((dirtyFlags & 0x31L) != 0L) {
      emptyText.setTextColor(emptyTextColor);
    }
    // Runs the toolbar's own pending bindings in the same pass.
    executeBindingsOn(toolbarBinding);
  }

  @Override
  public final void setItemViewModel(ActivityEventHandler itemViewModel) {
    updateRegistration(0, itemViewModel);
    this.itemViewModel = itemViewModel;
    synchronized(this) {
        dirtyFlags |= 0x1;
    }
    // Notifies callbacks registered on this binding of the variable change before the rebind is
    // scheduled.
    notifyPropertyChanged(25);
    requestRebind();
  }

  @Override
  public final void setPageViewModel(SettingsPresenter pageViewModel) {
    updateRegistration(2, pageViewModel);
    this.pageViewModel = pageViewModel;
    synchronized(this) {
        dirtyFlags |= 0x4;
    }
    notifyPropertyChanged(89);
    requestRebind();
  }

  @Override
  public final void setExtraVariable() {}
}
