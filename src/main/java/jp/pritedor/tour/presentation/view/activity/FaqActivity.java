/*
 * Shows the FAQ list. onCreate builds its presenters by hand from the application's component and
 * binds them and the list handler to the layout. It then subscribes to title, state, reload and
 * navigation action events, shows progress and requests account information. The account request's
 * result and error each go to an ActivityConsumer handler, and every subscription is kept in the
 * inherited subscriptions container.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.activity.handlers.ActivityConsumer;
import app.activity.handlers.VersionCheckActivity;

import app.handler.ActivityEventHandler;

import app.binding.RecyclerViewBinding;

import app.config.InfoMenuType;

import app.data2.SiteRepository;

import app.data3.AccountStatusChecker;

import app.event.ActionEvent;
import app.event.StateEvent;
import app.event.ReloadEvent;

import app.module.AppComponent;


import app.tasks.CaseDispatcher;

import app.tour.presenter.OrderPresenter;
import app.tour.presenter.SettingsPresenter;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class FaqActivity extends VersionCheckActivity
{
  public static final int DEFAULT_VALUE = 0;

  @Inject
  public OrderPresenter viewModel;

  @Inject
  public SettingsPresenter navigationViewModel;

  @Inject
  public ActivityEventHandler listAdapter;

  public RecyclerViewBinding binding;

  @Override
  public final void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.binding = DataBindingUtil.setContentView(this, R.layout.activity_faq);
    final AppComponent appComponent = (AppComponent) GoodsApplication.instance.getComponent();
    // requireNonNull makes a null settings repository fail here with NullPointerException before
    // the presenter is built on it.
    final AccountStatusChecker accountStatusChecker = appComponent.module.provideSettingsRepository();
    Objects.requireNonNull(accountStatusChecker, "Cannot return null from a non-@Nullable @Provides method");
    this.viewModel = new OrderPresenter(new SiteRepository(accountStatusChecker, appComponent.goodsDataSource()), appComponent.preferenceStore());
    this.navigationViewModel = new SettingsPresenter();
    this.listAdapter = new ActivityEventHandler();
    // The presenter itself is placed in subscriptions alongside the stream subscriptions made
    // below.
    subscriptions.add(this.viewModel);
    this.binding.executePendingBindings();
    this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
    this.binding.setSecondModel(this.navigationViewModel);
    this.navigationViewModel.setLocked(true);

    subscriptions.add(this.viewModel.tourSource.dep.getNavigationTitle(InfoMenuType.FAQ).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityConsumer(this, 0)));
    this.binding.setItemModel(this.listAdapter);
    // The state, reload and action subscriptions are made before showProgress and the account
    // request, so they are in place before that request starts.
    subscriptions.add(this.viewModel.eventBus.toObservable(StateEvent.class).subscribe(new ActivityConsumer(this, 3)));

    // Reload events go to a shared sink in CaseDispatcher rather than to a handler bound to this
    // activity.
    subscriptions.add(this.viewModel.eventBus.toObservable(ReloadEvent.class).subscribe(CaseDispatcher.FAQ_ITEM_SINK));

    subscriptions.add(this.navigationViewModel.eventBus.toObservable(ActionEvent.class).subscribe(new ActivityConsumer(this, 4)));
    showProgress();

    // Runs on a new thread and delivers on the main thread; ActivityConsumer variant 1 receives
    // the result and variant 2 the error.
    subscriptions.add(this.viewModel.tourSource.repo.getAccountInfo().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActivityConsumer(this, 1), new ActivityConsumer(this, 2)));
  }

  @Override
  public final void onStart()
  {
    super.onStart();
  }

  @Override
  public final void onCheckOut()
  {
    // Sends the user back to TopActivity with check_out_key set, clearing the activities above it
    // and using no animation.
    super.onCheckOut();
    final Intent intent = new Intent(this, TopActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("check_out_key", true);
    startActivity(intent);
  }
}
