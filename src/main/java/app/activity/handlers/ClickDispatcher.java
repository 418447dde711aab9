/*
 * One click listener class serves several screens, with the branch given at construction choosing
 * both the cast of the target and the action taken. Branch 0 moves a walkthrough pager forward, or
 * on its last page opens the top screen. Branch 1 disables a submit button and emits on a click
 * subject, and branch 2 dismisses an image dialog. Any other branch shows a choice dialog built
 * from the fragment's name list, or checks in straight away when that list is null or empty.
 */
package app.activity.handlers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import app.checkin.CheckInFragment;
import app.checkin.CheckInPopupFragment;
import app.checkin.FragmentEventConsumer;
import app.checkin.GoodsImageDialogFragment;
import app.checkin.SaleVenueChoiceDialogFragment;

import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;

public final class ClickDispatcher implements View.OnClickListener {
    public final int branch;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (branch) {
            case 0:
                WalkthroughActivity walkthroughActivity = (WalkthroughActivity) target;

                int currentItem = walkthroughActivity.binding.viewPager.getCurrentItem();
                // pageIndex - 1 is the last page. With pageIndex 4, a click on pages 0 to 2 moves
                // forward one page, and a click on page 3 leaves the walkthrough.
                if (currentItem < walkthroughActivity.pageIndex - 1) {
                    walkthroughActivity.binding.viewPager.setCurrentItem(currentItem + 1);
                    return;
                }
                final Intent intent = new Intent(walkthroughActivity, TopActivity.class);
                intent.putExtra("KEY_IS_FROM_SPLASH", true);
                walkthroughActivity.startActivity(intent);
                // Finishing right after startActivity removes the walkthrough from the back stack,
                // so back from the top screen does not return here.
                walkthroughActivity.finish();
                return;
            case 1:
                CheckInPopupFragment popupFragment = (CheckInPopupFragment) target;
                // The button is made unclickable before emitting, so a quick second tap cannot
                // emit a second time.
                popupFragment.binding.submitButton.setClickable(false);
                popupFragment.clickSubject.onNext(new Object());
                return;
            case 2:
                GoodsImageDialogFragment imageDialog = (GoodsImageDialogFragment) target;
                int initialIndex = GoodsImageDialogFragment.INITIAL_INDEX;
                imageDialog.dismiss();
                return;
            default:
                final CheckInFragment checkInFragment = (CheckInFragment) target;
                // A non-null, non-empty name list leads to the choice dialog instead of checkIn. A
                // null or empty list goes straight to checkIn.
                if (checkInFragment.goodsNames != null && !checkInFragment.goodsNames.isEmpty()) {
                    final ArrayList<String> goodsNames = checkInFragment.goodsNames;
                    Bundle bundle = new Bundle();
                    final SaleVenueChoiceDialogFragment choiceDialog = new SaleVenueChoiceDialogFragment();
                    bundle.putStringArrayList("salesVenueNameListKey", goodsNames);
                    choiceDialog.setArguments(bundle);
                    // The new dialog is stored on the fragment, and the later steps read it back
                    // from there.
                    checkInFragment.menuController = choiceDialog;
                    final androidx.fragment.app.FragmentManager fragmentManager = checkInFragment.getFragmentManager();
                    // When getFragmentManager returns null, as it does for a fragment that is not
                    // attached, nothing is shown and nothing is subscribed.
                    if (fragmentManager != null) {
                        final SaleVenueChoiceDialogFragment menuController = checkInFragment.menuController;
                        if (!menuController.isShowing) {
                            checkInFragment.menuController.show(fragmentManager, "tag");
                        }
                        // The selection subscription is made whether or not show ran, and
                        // FragmentEventConsumer branch 6 receives each selection.
                        checkInFragment.menuController.selectionSubject.subscribe(new FragmentEventConsumer(checkInFragment, 6));
                    }
                    return;
                }
                checkInFragment.checkIn();
        }
    }

    public ClickDispatcher(final Object target, final int branch) {
        this.branch = branch;
        this.target = target;
    }
}
