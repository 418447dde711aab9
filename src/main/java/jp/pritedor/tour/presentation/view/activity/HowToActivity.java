/*
 * Shows the how-to manual list. onCreate builds a NotificationPresenter over the component's sale
 * repository and sets up the toolbar and the recycler. It then starts four subscriptions: the
 * navigation title for the MANUAL menu (case 0), a location-permission query, a Single built from
 * the presenter's notification source (cases 1 and 2), and toolbar ActionEvents (case 3).
 * HowToConsumer instances handle the results by case number, and the presenter itself is held in
 * the inherited subscriptions container.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.adapter.ManualAdapter;
import app.binding.ListScreenBinding2;
import app.config.InfoMenuType;
import app.module.AppComponent;
import app.event.ActionEvent;
import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.HowToConsumer;
import app.tour.presenter.NotificationPresenter;
import app.tour.presenter.SettingsPresenter;
import app.data2.OrderCheckout;
import app.tasks.DispatchHandler;
import app.handler.ActivityEventHandler;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class HowToActivity extends VersionCheckActivity {
    public static final int DEFAULT_VALUE = 0;

    public ListScreenBinding2 binding;

    @Inject public SettingsPresenter toolbarModel;
    @Inject public ActivityEventHandler bottomBarModel;
    @Inject public NotificationPresenter presenter;

    public ManualAdapter manualAdapter;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.activity_manual;
        binding = (ListScreenBinding2) DataBindingUtil.setContentView(this, layoutId);

        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        presenter = new NotificationPresenter(component.saleRepository());
        toolbarModel = new SettingsPresenter();
        bottomBarModel = new ActivityEventHandler();

        // Adding the presenter ties its disposal to the screen's other subscriptions.
        this.subscriptions.add(presenter);

        binding.refreshList();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setList(toolbarModel);
        toolbarModel.setLocked(true);

        CompositeDisposable disposables;
        disposables = this.subscriptions;

        InfoMenuType menuType = InfoMenuType.MANUAL;

        disposables.add(
            this.presenter.notificationSource.sessionStore.getNavigationTitle(menuType)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new HowToConsumer(this, 0x0))
        );

        binding.setItem(bottomBarModel);

        CompositeDisposable disposables2;
        disposables2 = this.subscriptions;

        // Subscribed with no consumer, so the answer is discarded and only the query runs.
        disposables2.add(this.presenter.notificationSource.userRepo.isLocationAllowed().subscribe());

        CompositeDisposable disposables3;
        disposables3 = this.subscriptions;

        OrderCheckout notificationSource2 = this.presenter.notificationSource;
        // Fails fast with a NullPointerException before the Single is built if the source is
        // missing.
        Objects.requireNonNull(notificationSource2);

        // Single.create runs the DispatchHandler case 6 body on a new thread when subscribed; its
        // value goes to case 1 and its error to case 2 on the main thread.
        disposables3.add(
            Single.create(new DispatchHandler(notificationSource2, 0x6))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new HowToConsumer(this, 0x1),
                    new HowToConsumer(this, 0x2)
                )
        );

        CompositeDisposable disposables4;
        disposables4 = this.subscriptions;

        // Toolbar ActionEvents go to case 3 with no thread switch.
        disposables4.add(toolbarModel.eventBus.toObservable(ActionEvent.class).subscribe(
            new HowToConsumer(this, 0x3)
        ));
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
