/*
 * Binds a page view model to a row of panels, icons and text, and turns clicks on four views into
 * model actions. It derives visibilities, colors, backgrounds, a page counter and a layout
 * direction from the model and the theme. Setters and observer callbacks only set bits in
 * dirtyFlags; executeBindings snapshots and clears them, recomputes each value only when its mask
 * overlaps the snapshot, then writes it to its view. Bit 0x2 (model replaced) and bit 0x4000 (full
 * rebind) appear in every value mask, so either one refreshes every bound value, while a single
 * property change touches just its own view.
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
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.Objects;

import app.adapter.TextBindingAdapter;
import app.config.DisplayUtils;
import app.data2.ThemeColors;
import app.viewmodel.PageViewModel;
import app.viewmodel.Section;
import app.viewmodel.ThumbnailViewModel;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import ui.listener.PositionClickListener;

public final class TicketDetailBindingImpl extends ItemBaseBinding implements PositionClickListener.PositionCallback {
  public static final SparseIntArray VIEWS_WITH_IDS;

  public final FrameLayout detailFrame;

  public final TextView titleText2;

  public final FrameLayout optionsFrame;

  public final FrameLayout mainFrame;

  public final PositionClickListener primaryClickListener;

  public final PositionClickListener quaternaryClickListener;

  public final PositionClickListener secondaryClickListener;

  public final PositionClickListener tertiaryClickListener;

  /**
   * Bit 0x1 marks a change in the model's observable text field, and 0x2 a new or wholly changed
   * model. Bits 0x4 through 0x2000 stand for model properties 74, 49, 51, 132, 124, 119, 33, 30,
   * 72, 48, 34 and 12, in that order, and 0x4000 marks a full rebind.
   */
  public long dirtyFlags = -1L;

  static {
    // These views have ids but no bound expressions; they take slots 13 to 16 of the 17-entry
    // bindings array.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(R.id.centerView, 13);
    VIEWS_WITH_IDS.put(R.id.mainPanel, 14);
    VIEWS_WITH_IDS.put(R.id.optionsPanel, 15);
    VIEWS_WITH_IDS.put(R.id.root_row, 16);
  }

  public TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Builds the 17-entry array that the private constructor indexes; this layout has no included
    // layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, (ViewDataBinding.IncludedLayouts)null, VIEWS_WITH_IDS));
  }

  private TicketDetailBindingImpl(DataBindingComponent bindingComponent, View root,Object[] bindings) {
    super(bindingComponent, root, (LinearLayout)bindings[8] , (ImageView)bindings[1] , (ImageView)bindings[4] , (ImageView)bindings[5] , (FrameLayout)bindings[14] , (LinearLayout)bindings[2] , (LinearLayout)bindings[15] , (RelativeLayout)bindings[0] , (TextView)bindings[6] , (TextView)bindings[3] , (TextView)bindings[7] , (LinearLayout)bindings[16] );
    // Clearing each tag removes the marker that mapBindings used to locate that view.
    rootRow.setTag(null);
    iconFirst.setTag(null);
    iconSecond.setTag(null);
    iconThird.setTag(null);
    detailFrame = (FrameLayout)bindings[10] ;
    detailFrame.setTag(null);
    titleText2 = (TextView)bindings[11] ;
    titleText2.setTag(null);
    optionsFrame = (FrameLayout)bindings[12] ;
    optionsFrame.setTag(null);
    mainFrame = (FrameLayout)bindings[9] ;
    mainFrame.setTag(null);
    leftPanel.setTag(null);
    rightPanel.setTag(null);
    footer.setTag(null);
    subtitleText.setTag(null);
    detailText.setTag(null);
    root.setTag(R.id.dataBinding, this);
    // listeners
    primaryClickListener = (PositionClickListener)new PositionClickListener(this, 3);
    secondaryClickListener = (PositionClickListener)new PositionClickListener(this, 1);
    tertiaryClickListener = (PositionClickListener)new PositionClickListener(this, 2);
    quaternaryClickListener = (PositionClickListener)new PositionClickListener(this, 4);
    // Replaces the initial -1 with the single full-rebind bit 0x4000.
    invalidateAll();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        // There are no included bindings, so only this binding's own bits count.
        return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 16384;
    }
    requestRebind();
  }

  private boolean onFieldChange(PageViewModel ViewModel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2;
      }
      return true;
    }
    else if (fieldId == 74) {
      synchronized(this) {
        dirtyFlags |= 0x4;
      }
      return true;
    }
    else if (fieldId == 49) {
      synchronized(this) {
        dirtyFlags |= 0x8;
      }
      return true;
    }
    else if (fieldId == 51) {
      synchronized(this) {
        dirtyFlags |= 0x10;
      }
      return true;
    }
    else if (fieldId == 132) {
      synchronized(this) {
        dirtyFlags |= 0x20;
      }
      return true;
    }
    else if (fieldId == 124) {
      synchronized(this) {
        dirtyFlags |= 0x40;
      }
      return true;
    }
    else if (fieldId == 119) {
      synchronized(this) {
        dirtyFlags |= 0x80;
      }
      return true;
    }
    else if (fieldId == 33) {
      synchronized(this) {
        dirtyFlags |= 0x100;
      }
      return true;
    }
    else if (fieldId == 30) {
      synchronized(this) {
        dirtyFlags |= 0x200;
      }
      return true;
    }
    else if (fieldId == 72) {
      synchronized(this) {
        dirtyFlags |= 0x400;
      }
      return true;
    }
    else if (fieldId == 48) {
      synchronized(this) {
        dirtyFlags |= 0x800;
      }
      return true;
    }
    else if (fieldId == 34) {
      synchronized(this) {
        dirtyFlags |= 0x1000;
      }
      return true;
    }
    else if (fieldId == 12) {
      synchronized(this) {
        dirtyFlags |= 0x2000;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void setViewModel(PageViewModel ViewModel) {
    // Slot 1 observes the model, so its property changes arrive through onFieldChange with fieldId
    // 1.
    updateRegistration(1, ViewModel);
    this.viewModel = ViewModel;
    synchronized(this) {
        // 0x2 is part of every value mask in executeBindings, so a new model refreshes all bound
        // values but does not reattach click listeners.
        dirtyFlags |= 0x2;
    }
    notifyPropertyChanged(147);
    super.requestRebind();
  }

  private boolean onFieldChange(ObservableField<String> imageField, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1;
      }
      return true;
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(int fieldId, Object object, int localFieldId) {
    // fieldId selects the registration slot: 0 is the model's observable text field, 1 is the
    // model itself.
    switch (fieldId) {
      case 0 :
        return onFieldChange((ObservableField<String>) object, localFieldId);
      case 1 :
        return onFieldChange((PageViewModel) object, localFieldId);
    }
    return false;
  }

  // source ids match the click listeners created in the constructor
  @Override
  public final void onPositionClick(int sourceId) {
    // Source 1 comes from iconFirst, 2 from titleText, 3 from mainFrame, 4 from optionsFrame.
    if (sourceId == 1) {
      PageViewModel ViewModel = viewModel;
      if (ViewModel != null) {
        Objects.requireNonNull(ViewModel);
        // ItemList receives a fresh ArrayList filled from state.items, not the state's own
        // collection.
        ArrayList list = new ArrayList<>();
        list.addAll(ViewModel.state.items);
        // Emits only for two or more items, or for a single enabled section; an empty list or one
        // disabled section emits nothing, while three items emit whatever their enabled flags are.
        if (list.size() > 1 || (list.size() == 1 && ((Section) list.get(0)).getEnabled())) {
          ViewModel.stateChanges.onNext(ViewModel.new ItemList(list));
        }
      }
    }
    else if (sourceId == 2) {
      PageViewModel ViewModel = viewModel;
      if (ViewModel != null) {
        ViewModel.messageSubject.onNext(ViewModel.state.bookTitle);
      }
    }
    else if (sourceId == 3) {
      PageViewModel ViewModel = viewModel;
      if (ViewModel != null) {
        // mainFrame steps back one page and optionsFrame steps forward one; with a null model
        // every click does nothing.
        ViewModel.movePage(-1);
      }
    }
    else if (sourceId == 4) {
      PageViewModel ViewModel = viewModel;
      if (ViewModel != null) {
        ViewModel.movePage(1);
      }
    }
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0L;
    }
    PageViewModel ViewModel = viewModel;
    int counterColor;
    int layoutDirection;
    int rootRowVisibility;
    String imageUrl;
    GradientDrawable footerBackground;
    int iconSecondVisibility;
    String subtitle;
    String counterText;
    int iconThirdVisibility;
    int detailVisibility;
    GradientDrawable leftPanelBackground;
    GradientDrawable detailFrameBackground;
    int textColor;
    int footerVisibility;
    // 0x7fff covers every bit up to 0x4000; if none is set, no mask below matches and no view is
    // written.
    if ((dirtyFlags & 0x7fffL) != 0L) {
      if ((dirtyFlags & 0x4022L) != 0L && ViewModel != null) {
        // The text color for three text views follows the theme's onSurface color rather than the
        // model, but it needs a model present; without one it is 0, transparent.
        textColor = ThemeColors.Holder.INSTANCE.onSurface.value;
      } else {
        textColor = 0;
      }
      if ((dirtyFlags & 0x4012L) != 0L && ViewModel != null) {
        // subtitleText displays the state's imageUrl string as its text.
        subtitle = ViewModel.state.imageUrl;
      } else {
        subtitle = null;
      }
      // Mask 0x6002 is hit by property 12 (0x2000), a new model, or a full rebind.
      counterColor = (dirtyFlags & 0x6002L) != 0L && ViewModel != null ? ThemeColors.Holder.INSTANCE.onSurface.value : 0;
      long directionFlags = dirtyFlags & 0x4006L;
      if (directionFlags != 0L) {
        int leftToRight;
        if (ViewModel != null) {
          leftToRight = ViewModel.isEvenCount() ? 1 : 0;
        } else {
          leftToRight = 0;
        }
        if (directionFlags != 0L) {
          dirtyFlags |= leftToRight != 0 ? 262144L : 131072L;
        }
        // Example: isEvenCount() true gives leftToRight 1 and layoutDirection 1 ^ 1 = 0,
        // left-to-right; false, or no model, gives 1, right-to-left.
        layoutDirection = leftToRight ^ 1;
      } else {
        layoutDirection = 0;
      }
      long detailFlags = dirtyFlags & 0x4402L;
      iconThirdVisibility = 8;
      if (detailFlags != 0L) {
        boolean detailShown;
        if (ViewModel != null) {
          detailShown = ViewModel.canPage();
        } else {
          detailShown = false;
        }
        if (detailFlags != 0L) {
          if (detailShown) {
            dirtyFlags = dirtyFlags | 0x100000L | 67108864L;
          } else {
            dirtyFlags = dirtyFlags | 0x80000L | 33554432L;
          }
        }
        // When canPage() is true the root row is hidden (8, GONE) and the detail text is shown (0,
        // VISIBLE); otherwise the reverse, which also applies with no model.
        rootRowVisibility = detailShown ? 8 : 0;
        detailVisibility = detailShown ? 0 : 8;
      } else {
        rootRowVisibility = 0;
        detailVisibility = 0;
      }
      if ((dirtyFlags & 0x4003L) != 0L) {
        ObservableField<String> imageField;
        if (ViewModel != null) {
          imageField = ViewModel.textObservable;
        } else {
          imageField = null;
        }
        // Re-registers slot 0 on each evaluation so that the field observed is the one on the
        // model now held; changes to that field then set bit 0x1.
        updateRegistration(0, imageField);
        if (imageField != null) {
          // The observable's current string is the value later handed to
          // ThumbnailViewModel.loadImage for iconFirst.
          imageUrl = imageField.get();
        } else {
          imageUrl = null;
        }
      } else {
        imageUrl = null;
      }
      long badgeFlags = dirtyFlags & 0x4042L;
      if (badgeFlags != 0L) {
        boolean hasBadge;
        if (ViewModel != null) {
          hasBadge = ViewModel.state.isLastPage;
        } else {
          hasBadge = false;
        }
        if (badgeFlags != 0L) {
          dirtyFlags |= hasBadge ? 65536L : 32768L;
        }
        if (!hasBadge) {
          // iconSecond is shown only when isLastPage is true; no model counts as not the last
          // page.
          iconSecondVisibility = 8;
        } else {
          iconSecondVisibility = 0;
        }
      } else {
        iconSecondVisibility = 0;
      }
      if ((dirtyFlags & 0x4102L) != 0L && ViewModel != null) {
        footerBackground = new GradientDrawable();
        DisplayMetrics displayMetrics = GoodsApplication.instance.getResources().getDisplayMetrics();
        // A 2-pixel outline in onSurface at 70% alpha; the corner radius is 2 dp in pixels, e.g. 6
        // px at density 3.0.
        footerBackground.setStroke(2, DisplayUtils.colorWithAlpha(ThemeColors.Holder.INSTANCE.onSurface.hex, 0.7));
        footerBackground.setCornerRadius(displayMetrics.density * 2.0F);
      } else {
        footerBackground = null;
      }
      long footerFlags = dirtyFlags & 0x4202L;
      if (footerFlags != 0L) {
        Boolean footerShown;
        if (ViewModel != null) {
          // hasTitle() returns a Boolean; null, whether from the model or from having no model, is
          // treated as false and hides titleText.
          footerShown = ViewModel.hasTitle();
        } else {
          footerShown = null;
        }
        boolean footerVisible;
        if (footerShown == null) {
          footerVisible = false;
        } else {
          footerVisible = footerShown;
        }
        if (footerFlags != 0L) {
          dirtyFlags |= footerVisible ? 16777216L : 8388608L;
        }
        if (!footerVisible) {
          footerVisibility = 8;
        } else {
          footerVisibility = 0;
        }
      } else {
        footerVisibility = 0;
      }
      if ((dirtyFlags & 0x4802L) != 0L && ViewModel != null) {
        detailFrameBackground = new GradientDrawable();
        ThemeColors colors = ThemeColors.Holder.INSTANCE;
        // A 1-pixel outline in the border color over an opaque surface fill, used for detailFrame.
        detailFrameBackground.setStroke(1, colors.border.value);
        detailFrameBackground.setColor(colors.surface.value);
      } else {
        detailFrameBackground = null;
      }
      long indicatorFlags = dirtyFlags & 0x4082L;
      if (indicatorFlags != 0L) {
        boolean indicatorVisible;
        if (ViewModel != null) {
          // iconThird keeps its starting value 8 (GONE) unless isReady() is true.
          indicatorVisible = ViewModel.isReady();
        } else {
          indicatorVisible = false;
        }
        if (indicatorFlags != 0L) {
          dirtyFlags |= indicatorVisible ? 4194304L : 2097152L;
        }
        if (indicatorVisible) {
          iconThirdVisibility = 0;
        }
      } else {
        iconThirdVisibility = 0;
      }
      if ((dirtyFlags & 0x400aL) != 0L && ViewModel != null) {
        leftPanelBackground = new GradientDrawable();
        ThemeColors colors = ThemeColors.Holder.INSTANCE;
        leftPanelBackground.setStroke(1, colors.border.value);
        // The same outline as detailFrame, but the surface fill is drawn at 80% alpha.
        leftPanelBackground.setColor(DisplayUtils.colorWithAlpha(colors.surface.hex, 0.8));
      } else {
        leftPanelBackground = null;
      }
      // Page counter text: a pageIndex of 3 becomes "3"; with no model it is null.
      counterText = (dirtyFlags & 0x5002L) != 0L && ViewModel != null ? String.valueOf(ViewModel.pageIndex) : null;
    } else {
      // Reached only when no bit is set, in which case none of the view writes below run.
      detailFrameBackground = null;
      counterText = null;
      leftPanelBackground = null;
      footerBackground = null;
      imageUrl = null;
      subtitle = null;
      detailVisibility = 0;
      iconThirdVisibility = 0;
      textColor = 0;
      footerVisibility = 0;
      layoutDirection = 0;
      iconSecondVisibility = 0;
      counterColor = 0;
      rootRowVisibility = 0;
    }
    if ((dirtyFlags & 0x4402L) != 0L) {
      rootRow.setVisibility(rootRowVisibility);
      detailText.setVisibility(detailVisibility);
    }
    // Listeners are attached only on a full rebind; they read viewModel at click time, so
    // replacing the model needs no reattachment.
    if ((dirtyFlags & 0x4000L) != 0L) {
      iconFirst.setOnClickListener(secondaryClickListener);
      optionsFrame.setOnClickListener(quaternaryClickListener);
      mainFrame.setOnClickListener(primaryClickListener);
      titleText.setOnClickListener(tertiaryClickListener);
    }
    if ((dirtyFlags & 0x4003L) != 0L) {
      // Runs when the text field changes (0x1) as well as on a new model or a full rebind, and
      // passes a null URL on as is.
      ThumbnailViewModel.loadImage(iconFirst, imageUrl);
    }
    if ((dirtyFlags & 0x4042L) != 0L) {
      iconSecond.setVisibility(iconSecondVisibility);
    }
    if ((dirtyFlags & 0x4082L) != 0L) {
      iconThird.setVisibility(iconThirdVisibility);
    }
    if ((dirtyFlags & 0x4802L) != 0L) {
      detailFrame.setBackground(detailFrameBackground);
    }
    if ((dirtyFlags & 0x5002L) != 0L) {
      TextBindingAdapter.setText(titleText2, counterText);
    }
    if ((dirtyFlags & 0x6002L) != 0L) {
      titleText2.setTextColor(counterColor);
    }
    if ((dirtyFlags & 0x400aL) != 0L) {
      leftPanel.setBackground(leftPanelBackground);
    }
    // setLayoutDirection exists from API 17, hence the build-SDK check.
    if ((dirtyFlags & 0x4006L) != 0L && getBuildSdkInt() >= 17) {
      rightPanel.setLayoutDirection(layoutDirection);
    }
    if ((dirtyFlags & 0x4102L) != 0L) {
      // titleText carries the rounded outline computed as footerBackground; a null value clears
      // its background.
      titleText.setBackground(footerBackground);
    }
    if ((dirtyFlags & 0x4022L) != 0L) {
      titleText.setTextColor(textColor);
      subtitleText.setTextColor(textColor);
      detailText.setTextColor(textColor);
    }
    if ((dirtyFlags & 0x4202L) != 0L) {
      titleText.setVisibility(footerVisibility);
    }
    if ((dirtyFlags & 0x4012L) != 0L) {
      TextBindingAdapter.setText(subtitleText, subtitle);
    }
  }
}
