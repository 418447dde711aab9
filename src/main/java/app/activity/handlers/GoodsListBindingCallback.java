/*
 * Opens or closes the selected-goods panel of the goods list screen when the watched bound
 * property changes, with the presenter's showAll flag picking the direction. To open, the list and
 * its background are made visible and then animated in. The list fragment is refilled from the
 * activity's selected goods, option items, venue items and venue-selection flag, quantity editing
 * is turned on, and the header's end margins are set. To close, the close animations start first,
 * and the views are hidden only when the list animation ends, so they stay visible while
 * animating.
 */
package app.activity.handlers;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;

import app.checkin.GoodsListFragment;
import app.config.DisplayUtils;

public final class GoodsListBindingCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {
    public final GoodsListActivity activity;

    @Override
    public final void onPropertyChanged(androidx.databinding.Observable observable, final int propertyId) {
        // 42 is the data-binding property id this callback reacts to
        if (propertyId == 42) {
            if (activity.presenter.showAll) {
                // The views are made visible before their animations start, because a view that is
                // GONE is not drawn and the open animation would not be seen.
                activity.binding.selectedGoodsList.setVisibility(View.VISIBLE);
                activity.binding.selectedGoodsBackground.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(activity, R.anim.selected_goods_list_open);
                activity.binding.selectedGoodsList.startAnimation(anim);
                Animation anim2 = AnimationUtils.loadAnimation(activity, R.anim.selected_goods_list_background_open);
                activity.binding.selectedGoodsBackground.startAnimation(anim2);
                activity.listFragment.showGoods(activity.selectedGoods, activity.optionItems, activity.venueItems, activity.hasVenueSelection);
                GoodsListFragment listFragment = activity.listFragment;
                // Quantity editing is enabled each time the panel opens. Nothing in the close path
                // turns it off.
                listFragment.goodsAdapter.setQuantityEnabled(true);
                ViewGroup.LayoutParams labelLayoutParams = listFragment.binding.headerLabel.getLayoutParams();
                ViewGroup.LayoutParams iconLayoutParams = listFragment.binding.headerIcon.getLayoutParams();
                // Both casts assume the label and icon sit in parents whose layout params extend
                // MarginLayoutParams. Any other kind throws ClassCastException.
                ViewGroup.MarginLayoutParams labelParams = (ViewGroup.MarginLayoutParams) labelLayoutParams;
                ViewGroup.MarginLayoutParams iconParams = (ViewGroup.MarginLayoutParams) iconLayoutParams;
                // The float from dpToPx is truncated to int. The label gets 35 and the icon 20 as
                // their end margins.
                labelParams.setMarginEnd((int) DisplayUtils.dpToPx(35.0F));
                iconParams.setMarginEnd((int) DisplayUtils.dpToPx(20.0F));
                // setLayoutParams is called again with the changed params so that the views are
                // laid out again with the new margins.
                listFragment.binding.headerLabel.setLayoutParams(labelParams);
                listFragment.binding.headerIcon.setLayoutParams(iconParams);
            } else {
                Animation anim3 = AnimationUtils.loadAnimation(activity, R.anim.selected_goods_list_close);
                anim3.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // Only the list animation carries this listener. When it ends, both the
                        // list and the background are set to GONE together, whatever state the
                        // background animation is in.
                        activity.binding.selectedGoodsList.setVisibility(View.GONE);
                        activity.binding.selectedGoodsBackground.setVisibility(View.GONE);
                    }
                });
                activity.binding.selectedGoodsList.startAnimation(anim3);
                Animation anim4 = AnimationUtils.loadAnimation(activity, R.anim.selected_goods_list_background_close);
                activity.binding.selectedGoodsBackground.startAnimation(anim4);
            }
        }
    }

    public GoodsListBindingCallback(GoodsListActivity activity) {
        this.activity = activity;
    }
}
