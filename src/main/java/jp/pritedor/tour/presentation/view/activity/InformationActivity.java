/*
 * Shows the information list built from ticket history. onCreate builds a CartRepository from
 * three component sources and wraps it in a HistoryPresenter. It then sets up the recycler and
 * toolbar, fetches the navigation title for the INFORMATION menu (case 2) and listens for toolbar
 * ActionEvents (case 4). The list itself is fetched by loadInformation, which runs on every
 * onResume and on every incoming notification message; InformationConsumer instances handle the
 * results by case number.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.binding.ListBaseBinding;
import app.config.InfoMenuType;
import app.module.AppComponent;
import app.event.ActionEvent;
import event.AppMessage;
import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.InformationConsumer;
import app.tour.presenter.HistoryPresenter;
import app.tour.presenter.SettingsPresenter;
import app.data2.CartRepository;
import app.tasks.DispatchHandler;
import app.handler.ActivityEventHandler;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class InformationActivity extends VersionCheckActivity {
    public static final int DEFAULT_VALUE = 0;

    public ListBaseBinding binding;

    @Inject public SettingsPresenter toolbarModel;
    @Inject public HistoryPresenter presenter;
    @Inject public ActivityEventHandler bottomBarModel;

    /**
     * Written from the recycler's layout manager in onStop.
     */
    public Parcelable scrollState;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.activity_information;
        binding = (ListBaseBinding) DataBindingUtil.setContentView(this, layoutId);

        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();

        // Argument order matters: information source, ticket repository, then goods data source.
        CartRepository cartRepo = new CartRepository(
            component.informationSource(),
            component.ticketRepository(),
            component.goodsDataSource()
        );

        HistoryPresenter presenter = new HistoryPresenter(
            cartRepo,
            component.preferenceStore()
        );

        this.presenter = presenter;
        toolbarModel = new SettingsPresenter();
        bottomBarModel = new ActivityEventHandler();

        // Adding the presenter ties its disposal to the screen's other subscriptions.
        this.subscriptions.add(this.presenter);

        binding.executePendingBindings();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.setPageViewModel(toolbarModel);
        toolbarModel.setLocked(true);

        CompositeDisposable disposables;
        disposables = this.subscriptions;
        presenter = this.presenter;

        CartRepository historySource = presenter.historySource;

        // Only the title's success is handled, by case 2 on the main thread.
        disposables.add(
            historySource.settings.getNavigationTitle(InfoMenuType.INFORMATION)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    new InformationConsumer(this, 0x2))
        );

        binding.setItemViewModel(bottomBarModel);

        CompositeDisposable disposables2;
        disposables2 = this.subscriptions;

        // Toolbar ActionEvents go to case 4 with no thread switch.
        disposables2.add(toolbarModel.eventBus
            .toObservable(ActionEvent.class)
            .subscribe(new InformationConsumer(this, 0x4)));
    }

    /**
     * Shows progress and fetches ticket history with the false flag. The result is chained through
     * DispatchHandler case 5 on the same historySource and delivered to case 0, or to case 1 on
     * error, on the main thread. Each call adds another subscription to the container.
     */
    public final void loadInformation() {
        showProgress();

        CompositeDisposable disposables;
        disposables = this.subscriptions;
        HistoryPresenter presenter = this.presenter;
        CartRepository historySource = presenter.historySource;

        DispatchHandler flatMapSelector = new DispatchHandler(historySource, 0x5);

        disposables.add(historySource
            .dep.fetchTicketHistory(false)
            .flatMap(flatMapSelector)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new InformationConsumer(this, 0x0),
                new InformationConsumer(this, 0x1)
            ));
    }

    /**
     * Loading here rather than in onCreate fetches the list on first display and again every time
     * the screen returns to the foreground.
     */
    @Override public final void onResume() {
        super.onResume();
        loadInformation();
    }

    @Override public final void onStop() {
        super.onStop();

        if (binding.recyclerView.getLayoutManager() != null) {
            this.scrollState = binding.recyclerView.getLayoutManager().onSaveInstanceState();
        }
    }

    /**
     * Any notification, whatever its type, triggers a full reload after the base class has handled
     * it.
     */
    @Override public final void onReceiveNotificationMessage(AppMessage message) {
        super.onReceiveNotificationMessage(message);
        loadInformation();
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

    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override public final void onDestroy() {
        super.onDestroy();
    }

}
