/*
 * Binds a screen made of an included toolbar layout and a RecyclerView to a SettingsPresenter and
 * an ActivityEventHandler. The presenter is forwarded to the nested toolbar binding through
 * setItemModel, and the handler supplies the root page background. Dirty bits record what changed,
 * and executeBindings applies only those parts and then runs the toolbar binding's own pending
 * bindings. Invalidation and pending checks both reach into the toolbar binding too.
 */
package app.binding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.ActivityEventHandler;
import jp.pritedor.tour.kinkikids.R;
import app.tour.presenter.NotificationPresenter;
import app.tour.presenter.SettingsPresenter;

public final class ToolbarListBinding extends ListScreenBinding2 {
   public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
   public static final SparseIntArray sViewsWithIds;
   public long dirtyFlags = -1L;
   public final LinearLayout rootLayout;
   public final ControlBarBinding toolbarBinding;

   static {
      // Declares that the view at slot 0 contains one include named toolbar, from
      // R.layout.toolbar, whose binding object is placed in slot 1 of the mapped array.
      sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
      sViewsWithIds = new SparseIntArray();
      // recyclerView is found by id at slot 2.
      sViewsWithIds.put(R.id.recyclerView, 2);
   }

   public ToolbarListBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   private ToolbarListBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (RecyclerView)bindings[2]);
      this.toolbarBinding = (ControlBarBinding)bindings[1];
      // Link the included toolbar binding back to this one.
      if(this.toolbarBinding != null) {
         setContainedBinding(this.toolbarBinding);
      }

      this.rootLayout = (LinearLayout)bindings[0];
      this.rootLayout.setTag(null);
      view.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Bit 1 marks the whole handler and bit 8 field 44 (page background), and other fields return
    * false. Bits 2 and 4 mark whole-object changes for slots 1 and 2, and 16 is the full rebind.
    */
   private boolean onChangeItem(ActivityEventHandler item, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 1L;
         }

         return true;
      } else if(fieldId != 44) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 8L;
         }

         return true;
      }
   }

   private boolean onChangeNotifications(NotificationPresenter notifications, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 2L;
         }

         return true;
      } else {
         return false;
      }
   }

   private boolean onChangeList(SettingsPresenter list, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.dirtyFlags |= 4L;
         }

         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      int backgroundColor = 0;
      ActivityEventHandler item = this.item;
      SettingsPresenter list = this.list;
      // 0x19 covers the full rebind, field 44 or a new handler; a null handler leaves the colour
      // 0, which gives the root a transparent background.
      long itemDirty = dirty & 0x19L;
      if(itemDirty != 0L && item != null) {
         backgroundColor = item.getPageBackgroundColor();
      }

      // 0x14 covers the full rebind or a new list; the toolbar receives the presenter as stored,
      // null included.
      if((dirty & 0x14L) != 0L) {
         this.toolbarBinding.setItemModel(list);
      }

      if(itemDirty != 0L) {
         this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
      }

      // Running the child's bindings last lets the toolbar show the presenter set above within the
      // same pass.
      executeBindingsOn(this.toolbarBinding);
   }

   @Override
   public final boolean hasPendingBindings() {
      // Pending if this binding has any bit set or the toolbar binding reports pending work of its
      // own.
      synchronized(this) {
         if(this.dirtyFlags != 0L) {
            return true;
         }
      }

      if(this.toolbarBinding.hasPendingBindings()) {
         return true;
      }

      return false;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 16L;
      }

      // The toolbar binding is invalidated too, so the next pass refreshes its views fully and not
      // only this layout's background.
      this.toolbarBinding.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if(localFieldId != 0) {
         if(localFieldId != 1) {
            if(localFieldId != 2) {
               return false;
            } else {
               return this.onChangeList((SettingsPresenter)object, fieldId);
            }
         } else {
            return this.onChangeNotifications((NotificationPresenter)object, fieldId);
         }
      } else {
         return this.onChangeItem((ActivityEventHandler)object, fieldId);
      }
   }

   @Override
   public final void setItem(ActivityEventHandler item) {
      // Registers slot 0 and sets bit 1 so the page background is recomputed, then notifies
      // property 25 and requests a rebind.
      this.updateRegistration(0, item);
      this.item = item;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(25);
      this.requestRebind();
   }

   @Override
   public final void setList(SettingsPresenter list) {
      // Registers slot 2 and sets bit 4 so the toolbar receives the new presenter on the next
      // pass, then notifies property 89.
      this.updateRegistration(2, list);
      this.list = list;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(89);
      this.requestRebind();
   }

   @Override
   public final void refreshList() {
   }
}
