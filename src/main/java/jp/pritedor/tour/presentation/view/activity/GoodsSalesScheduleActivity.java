/*
 * Shows the goods sales schedule in a RecyclerView. onCreate takes the presenter from the
 * application component and fetches the navigation title for the SCHEDULE menu. It then listens
 * for ActionEvents on the toolbar model's bus and loads the summary. Each result is handled by a
 * ScheduleConsumer chosen by case number, and the presenter and all subscriptions share the
 * inherited subscriptions container.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.ConcertScheduleAdapter;
import app.binding.RecyclerScreenBinding;
import app.config.InfoMenuType;
import app.module.AppComponent;
import app.event.ActionEvent;
import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.ScheduleConsumer;
import app.tour.presenter.ProfilePresenter;
import app.tour.presenter.SettingsPresenter;
import app.handler.ActivityEventHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class GoodsSalesScheduleActivity extends VersionCheckActivity {
    public static final int DEFAULT_VALUE = 0;

    public RecyclerScreenBinding binding;

    @Inject public ProfilePresenter salesPresenter;
    @Inject public SettingsPresenter toolbarModel;
    @Inject public ActivityEventHandler bottomBarModel;
    public ConcertScheduleAdapter adapter;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.activity_goods_sales_schedule;
        binding = (RecyclerScreenBinding) DataBindingUtil.setContentView(this, layoutId);

        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        // Unlike the other presenters of this screen, this one comes ready-made from the component
        // instead of being constructed here.
        salesPresenter = component.profilePresenter();
        toolbarModel = new SettingsPresenter();
        bottomBarModel = new ActivityEventHandler();

        this.subscriptions.add(salesPresenter);

        binding.executePendingBindings();
        // The layout manager is attached here, before the summary loads.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setSettings(toolbarModel);
        toolbarModel.setLocked(true);

        CompositeDisposable disposables;
        ProfilePresenter presenter;
        disposables = this.subscriptions;
        presenter = this.salesPresenter;

        // The title request runs on a new thread and only its success is handled, by case 0.
        disposables.add(
            presenter.profileSource.dep.getNavigationTitle(InfoMenuType.SCHEDULE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new ScheduleConsumer(this, 0x0))
        );

        binding.setItem(bottomBarModel);
        // Progress is shown before the summary request starts; this method does not hide it.
        showProgress();

        CompositeDisposable disposables2;
        disposables2 = this.subscriptions;
        // Toolbar ActionEvents go to case 1, and no scheduler is applied, so they are handled on
        // whichever thread posts them.
        disposables2.add(toolbarModel.eventBus
            .toObservable(ActionEvent.class)
            .subscribe(new ScheduleConsumer(this, 0x1)));

        CompositeDisposable subscriptions = this.subscriptions;
        ProfilePresenter presenter2;
        presenter2 = this.salesPresenter;

        // Summary success goes to case 2 and errors to case 3, both on the main thread.
        subscriptions.add(presenter2.loadSummary()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new ScheduleConsumer(this, 0x2),
                    new ScheduleConsumer(this, 0x3)
                )
        );
    }

    /**
     * Returns to TopActivity with the back stack cleared and check_out_key set to true.
     */
    @Override public final void onCheckOut() {
        super.onCheckOut();

        android.content.Intent intent =
            new android.content.Intent(this, TopActivity.class);

        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP);

        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

}
