/*
 * Shows the check-in screen for one tour. onCreateView builds a DetailViewModel2, binds it, and
 * subscribes to three sources: its event bus, the sales-venue list and a LoadSubscriber load. Each
 * source delivers to FragmentEventConsumer with a type code. The load's result (type 3) runs
 * refreshCheckInState and sets pendingRefresh, so later resumes refresh again. refreshCheckInState
 * uses the view model's times and cover to choose between an expired state and a live one. In the
 * live case it picks consumer type 1 or 2 by whether now falls inside a tour window.
 */
package app.checkin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.activity.handlers.ClickDispatcher;
import app.binding.BaseListBinding;
import app.data.ItemBundle;
import app.data.StatusItemList;
import app.database.InformationEntity;
import app.event.ActivityEvent;
import app.handler.ActivityEventHandler;
import app.module.AppComponent;
import app.presenter.DetailViewModel2;
import app.presenter.LoadSubscriber;
import util.DateFormats;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public final class CheckInFragment extends BaseDialogFragment
{
	/**
	 * Overwritten in onCreateView by an instance built from the application component, so it is
	 * null until the view is created.
	 */
	@Inject public DetailViewModel2 viewModel;
	/**
	 * Also replaced in onCreateView; it is bound to the layout as its category.
	 */
	@Inject public ActivityEventHandler presenter;
	public BaseListBinding binding;
	/**
	 * Dismissed in onDestroyView when non-null.
	 */
	public SaleVenueChoiceDialogFragment menuController;

	/**
	 * Parallel lists: goodsNames[i] is the venue name of goods[i]. Consumer type 5 appends to
	 * both, and the default type replaces both.
	 */
	public ArrayList<StatusItemList.StatusItem> goods = new ArrayList<StatusItemList.StatusItem>();
	public ArrayList<String> goodsNames = new ArrayList<String>();

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	/**
	 * False until the LoadSubscriber result from onCreateView arrives, so onResume only refreshes
	 * after that first refresh has run.
	 */
	public boolean pendingRefresh = false;

	@Override
	public void onResume()
	{
		super.onResume();

		if (this.pendingRefresh)
		{
			this.refreshCheckInState();
		}
	}

	/**
	 * Uses maxIndex as the last tour time and compares its day index with today. Each call starts
	 * new subscriptions held in the view model's and the fragment's disposables.
	 */
	public void refreshCheckInState()
	{
		final long currentTime = DateFormats.now();
		final long today = DateFormats.today();
		final long endingTime = this.viewModel.maxIndex;
		final long[] startingTimes = this.viewModel.starts;
		final long[] endingTimes = this.viewModel.ends;
		final InformationEntity entity = this.viewModel.cover;

		// Expired: the last time falls on a day before today, so the more button is hidden and the
		// expired text is shown. No bundle is observed in this case.
		if (DateFormats.toDayIndex(endingTime) < today)
		{
			this.binding.moreButton.setVisibility(View.GONE);
			this.viewModel.setFlagged(false);
			this.viewModel.setName(GoodsApplication.instance.getResources().getString(R.string.expired_concert_text));
			this.viewModel.setLooping(false);
		}
		else
		{
			// A non-null cover supplies the title and is validated on a new thread, with the
			// result handed to LoadSubscriber. Without a cover, the name is blanked and looping is
			// turned on.
			if (entity != null)
			{
				this.viewModel.setName(entity.title);
				final DetailViewModel2 viewModel = this.viewModel;
				viewModel.disposables.add(viewModel.fetcher.menuStore.validateAddress(viewModel.cover).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadSubscriber
					(viewModel
				)));
				this.viewModel.setLooping(false);
			}
			else
			{
				this.viewModel.setName("");
				this.viewModel.setLooping(true);
			}

			boolean startedTour = false;

			// Windows are inclusive at both ends, and endingTimes must be at least as long as
			// startingTimes. Example: starts {100, 500}, ends {200, 600}, now 550 matches the
			// second window, so startedTour becomes true.
			for (int tourIdx = 0; tourIdx < startingTimes.length; ++tourIdx)
			{
				if (currentTime >= startingTimes[tourIdx] && currentTime <= endingTimes[tourIdx])
				{
					startedTour = true;

					break;
				}
			}

			final Single<ItemBundle> bundle = this.viewModel.observeState();

			// The type 1 and type 2 consumers differ only in the label shown when goods can't be
			// browsed without check-in.
			this.disposables.add(startedTour ? bundle.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(new FragmentEventConsumer(this,
				1
			)) : bundle.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
			.subscribe(new FragmentEventConsumer(this,
				2
			)));
		}
	}

	@Override
	@SuppressLint({"StaticFieldLeak"})
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		this.binding = (BaseListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_not_check_in_top, container, false);

		final AppComponent component = ((AppComponent) ((GoodsApplication) GoodsApplication.instance).getComponent());
		// Built from the application component rather than injected. It is added to the same
		// composite as the fragment's subscriptions.
		this.viewModel = new DetailViewModel2(component.menuRepository(), component.resourceLoaderProvider.get(), component.profileRepository());
		this.presenter = new ActivityEventHandler();
		this.disposables.add(this.viewModel);

		this.binding.setItem(this.viewModel);
		this.binding.setCategory(this.presenter);

		this.binding.moreButton.setOnClickListener(new ClickDispatcher
			(this, 3
		));

		// Each ActivityEvent posted on the view model's bus starts the activity that
		// ActivityRouter maps its target class to (type 4). It is delivered on the posting thread.
		Disposable disposable = this.viewModel.eventBus.toObservable(ActivityEvent.class).subscribe(new FragmentEventConsumer
			(this,
				4
			));
		this.disposables.add(disposable);
		// The venue list loads on a new thread and is appended to goods and goodsNames on the main
		// thread (type 5).
		Single<StatusItemList> observable = this.viewModel.store.fetchResult().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
		disposable = observable.subscribe(new FragmentEventConsumer
			(this,
				5
			));
		this.disposables.add(disposable);

		// Its result (type 3) runs the first refresh and turns on refresh at resume.
		Disposable disposable2 = Single.create(new LoadSubscriber
			(this
		.viewModel)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new FragmentEventConsumer
			(this,
				3
		));
		disposables.add(disposable2);

		return this.binding.getRoot();
	}

	/**
	 * Runs when "more" is tapped while no sales venue is loaded: there is nothing to choose or
	 * browse, so the default error dialog is shown, as for a choice that finds no venue.
	 */
	public void checkIn()
	{
		this.showDefaultErrorDialog();
	}

	@Override
	public void onStop()
	{
		super.onStop();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		// Closes the venue chooser along with the view.
		if (this.menuController != null)
		{
			this.menuController.dismissDialog();
		}
	}
}
