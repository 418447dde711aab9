/*
 * Routes each Rx result for CheckInFragment to a branch chosen by the eventType given at
 * construction. Types 0 and 3 rerun refreshCheckInState, and type 3 also turns on refresh at
 * resume. Types 1 and 2 show or hide the more button from a bundle's settings. Type 4 starts an
 * activity, types 5 and default fill the goods lists, and type 6 opens a venue's goods by
 * position. Each branch casts the value to what its source emits, so a consumer built with the
 * wrong code fails with ClassCastException.
 */
package app.checkin;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.config.ResultType;
import app.data.ItemBundle;
import app.data.StatusItemList;
import app.event.ActivityEvent;
import app.router.ActivityRouter;

import io.reactivex.functions.Consumer;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;

public final class FragmentEventConsumer implements Consumer
{
	public final int eventType;
	public final CheckInFragment fragment;

	@Override
	public void accept(Object o)
	{
		// Statuses are compared by reference; only ResultType.Success updates the lists.
		final ResultType success = ResultType.Success;

		switch
			(this.eventType)
		{
			case 0:
				CheckInFragment fragment = (CheckInFragment) this.fragment;
				final Boolean result = (Boolean) o;

				fragment.refreshCheckInState();

				return;
			case 1:
				fragment = (CheckInFragment) this.fragment;
				final ItemBundle concertBundle = (ItemBundle) o;

				// Goods stay browsable only when the bundle is enabled and its config publishes
				// goods without check-in. Otherwise the button is hidden (8 is View.GONE) and the
				// match-time label is shown.
				if ((concertBundle.enabled != false) && (concertBundle.config.doPublishGoodsWithoutCheckin != false))
				{
					fragment.viewModel.setFlagged(false);
					fragment.binding.moreButton.setVisibility(View.VISIBLE);
				}
				else
				{
					fragment.binding.moreButton.setVisibility(8);
					fragment.viewModel.setFlagged(true);
					fragment.viewModel.setLabel(GoodsApplication.instance.getResources().getString(R.string.match_checkin_time_text));
				}

				return;
			case 2:
				fragment = (CheckInFragment) this.fragment;
				final ItemBundle statusBundle = (ItemBundle) o;

				// Same test as type 1, but the fallback label is the one for being outside the
				// check-in time.
				if ((statusBundle.enabled != false) && (statusBundle.config.doPublishGoodsWithoutCheckin != false))
				{
					fragment.viewModel.setFlagged(false);
					fragment.binding.moreButton.setVisibility(View.VISIBLE);
				}
				else
				{
					fragment.binding.moreButton.setVisibility(8);
					fragment.viewModel.setFlagged(true);
					fragment.viewModel.setLabel(GoodsApplication.instance.getResources().getString(R.string.unmatch_checkin_time_text));
				}

				return;
			case 3:
				fragment = (CheckInFragment) this.fragment;
				final Boolean logined = (Boolean) o;

				fragment.refreshCheckInState();

				// Set after refreshing, so every resume from now on refreshes again.
				fragment.pendingRefresh = true;

				return;
			case 4:
				Fragment itemFragment = (Fragment) this.fragment;
				ActivityEvent eventData = (ActivityEvent) o;

				// The event's target class is mapped to an activity class by ActivityRouter before
				// the intent is built.
				final Class<?> activityClass = ActivityRouter.activityFor(eventData.targetClass);
				itemFragment.startActivity(new Intent(itemFragment.getActivity(), activityClass));

				return;
			case 5:
				fragment = (CheckInFragment) this.fragment;
				final StatusItemList loadedData = (StatusItemList) o;

				// Items are appended to whatever the list already holds, and a name is added for
				// every newly appended item.
				if (loadedData.status == success)
				{
					fragment.goods.addAll(loadedData.items);

					for (StatusItemList.StatusItem item : loadedData.items)
					{
						fragment.goodsNames.add(item.header.venueName);
					}
				}

				return;
			case 6:
				fragment = (CheckInFragment) this.fragment;
				final Integer requestedPosition = (Integer) o;

				// requestedPosition must lie within goods, or get throws; an empty list shows the
				// default error dialog instead. Example: position 1 with two venues opens the
				// second venue's salesVenueId with both flags false.
				if ((fragment.goods != null) && (! fragment.goods.isEmpty()))
				{
					final String goods_id = fragment.goods.get(requestedPosition).header.salesVenueId;

					fragment.startActivity(GoodsListActivity.createIntent
						(fragment.getActivity(),
							goods_id,
							false,
							false
						)
					);
				}
				else
				{
					fragment.showDefaultErrorDialog();
				}

				return;
			default:
				fragment = (CheckInFragment) this.fragment;
				final StatusItemList menuList = (StatusItemList) o;

				// Unlike type 5, a successful list replaces both lists, and the names are rebuilt
				// from goods after the add.
				if (menuList.status == success)
				{
					fragment.goods.clear();
					fragment.goodsNames.clear();
					fragment.goods.addAll(menuList.items);

					for (StatusItemList.StatusItem item : fragment.goods)
					{
						fragment.goodsNames.add(item.header.venueName);
					}
				}
		}
	}

	public FragmentEventConsumer(CheckInFragment fragment, int eventType)
	{
		this.eventType = eventType;
		this.fragment = fragment;
	}
}
