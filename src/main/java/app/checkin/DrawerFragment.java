/*
 * Builds the drawer screen from an ItemsViewModel over a RefreshTrigger for the goods repository
 * and a vertically laid-out list. Two subscriptions hand their results to SettingsConsumer with a
 * type code. Values pushed on visibilitySubject go to type 0. A MenuSubscriber load run on a new
 * thread ends in type 1 on success or type 2 on error. The three subjects are serialized, so any
 * thread may feed them. As publish subjects, they drop values sent before a subscriber attaches.
 */
package app.checkin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ListAdapter;
import app.binding.ScrollListBinding;
import app.data2.RefreshTrigger;
import app.data3.GoodsRepository2;
import app.handler.ActivityEventHandler;
import app.base.BaseViewModel;
import app.module.AppComponent;
import app.presenter.ItemsViewModel;
import app.presenter.MenuSubscriber;
import app.tour.presenter.MainPresenter;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public final class DrawerFragment extends BaseDialogFragment
{
	@Inject public ItemsViewModel viewModel;
	@Inject public MainPresenter dataStore;
	@Inject public ActivityEventHandler presenter;
	public ScrollListBinding binding;
	public ListAdapter listAdapter;

	public final Subject<Boolean> visibilitySubject = PublishSubject.<Boolean>create().toSerialized();;
	public final Subject<Class<? extends BaseViewModel>> classSubject = PublishSubject.<Class<? extends BaseViewModel>>create().toSerialized();;
	public final Subject<String> stringSubject = PublishSubject.<String>create().toSerialized();

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		this.binding = (ScrollListBinding) androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_drawer, container, false);

		AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
		GoodsRepository2 repo = component.goodsDataSource();
		RefreshTrigger refresher = new RefreshTrigger(repo);

		// Created here instead of injected, then added to disposables with the subscriptions.
		this.viewModel = new app.presenter.ItemsViewModel(refresher);
		this.dataStore = component.mainPresenter();
		this.presenter = new ActivityEventHandler();
		this.disposables.add(this.viewModel);

		this.binding.refreshContent();
		this.binding.setItem(this.presenter);

		RecyclerView recyclerView = this.binding.recyclerView;
		final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		recyclerView.setLayoutManager(layoutManager);

		this.disposables.add(this.visibilitySubject.subscribe(new SettingsConsumer
			(this, 0
		)));

		// The two-argument subscribe routes the success value to type 1 and any error to type 2. A
		// failed load therefore reaches a handler instead of RxJava's global error path.
		this.disposables.add(Single.create(new MenuSubscriber
			(this.viewModel, 0
		)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
			.subscribe
				(new SettingsConsumer(this, 1),
					new SettingsConsumer(this, 2)
				)
		);
		return this.binding.getRoot();
	}

	@Override
	public void onPause()
	{
		super.onPause();
		// Checked for null since it may not be set. Dismissing on each pause keeps an open alert
		// from outlasting the fragment's time in the foreground.
		if (this.alertDialog != null)
		{
			this.alertDialog.dismiss();
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}
}
