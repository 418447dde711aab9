/*
 * Lists notices in a RecyclerView. onCreate builds the presenters from the application component,
 * sets up a LinearLayoutManager and a NoticeListAdapter, and connects four streams to
 * NotificationResultConsumer instances chosen by code: 0 for the navigation title, 1 for the
 * fetched notice list, 2 for event-bus ActionEvents and 3 for item clicks from the adapter.
 * showOkDialog shows a one-button dialog whose listener gets the selected event, and onCheckOut at
 * once sends the user back to TopActivity.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.RecyclerBindingBase;

import app.config.InfoMenuType;

import app.data.VenueSelection;

import app.event.ActionEvent;

import app.adapter.NoticeListAdapter;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.NotificationResultConsumer;
import app.activity.handlers.DialogActionListener;

import app.tour.presenter.SessionPresenter;
import app.tour.presenter.SettingsPresenter;
import app.handler.ActivityEventHandler;
import app.module.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * [画面] お知らせ
 *
 */
public class NotificationSwitchActivity extends VersionCheckActivity {

    /* データバインディング */
    public RecyclerBindingBase binding;
    /* お知らせ一覧Adapter */
    public NoticeListAdapter stream;

    @Inject
    public SessionPresenter viewModel;
    @Inject
    public SettingsPresenter viewState;
    @Inject
    public ActivityEventHandler eventHandler;

    public static final int DEFAULT_VALUE = 0;

    /**
     * 画面生成処理
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_switch);
        //Dagger
        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        // The presenter is built by hand from the profile repository, so the @Inject field holds
        // this instance.
        viewModel = new SessionPresenter(component.profileRepository());
        viewState = new SettingsPresenter();
        eventHandler = new ActivityEventHandler();
        //リソースのサブスクリプション登録
        subscriptions.add(viewModel);

        binding.refresh();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // With this flag, the layout manager recycles its child views when the RecyclerView is
        // detached from the window.
        layoutManager.setRecycleChildrenOnDetach(true);
        binding.recycler.setLayoutManager(layoutManager);
        binding.setTextTheme(viewState);

        // The screen always starts in the locked state.
        viewState.setLocked(true);
        //ナビゲーションタイトル取得・適用
        subscriptions.add(viewModel.profileSource.dep.getNavigationTitle(InfoMenuType.NOTICE)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NotificationResultConsumer(this,0)));
        //カラー設定
        binding.setColorTheme(eventHandler);
        //Adapter生成
        stream = new NoticeListAdapter();
        // The adapter is created before the click and list streams are subscribed, so consumers 3
        // and 1 already have it when clicks or results arrive; fetchResult is subscribed last and
        // gets no scheduler change here.
        subscriptions.add(viewState.eventBus.toObservable(ActionEvent.class).subscribe(new NotificationResultConsumer(this,2)));

        //クリックを渡す
        stream.itemsSubject.subscribe(new NotificationResultConsumer(this,3));

        //お知らせ情報を取得
        subscriptions.add(viewModel.profileSource.fetchResult().subscribe(new NotificationResultConsumer(this,1)));
    }

    /**
     * OKダイアログ表示
     *
     */
    public final void showOkDialog(String title, VenueSelection event) {
        // The default error-title string goes in as the dialog message, with the caller's title as
        // the second argument; DialogActionListener gets the event and code 3.
        String message = getResources().getString(R.string.dialog_title_default_error);
        //ダイアログ表示
        showDialogOKBtn(message, title, new DialogActionListener(this, event, 3));
    }

    @Override
    public final void onCheckOut() {
        super.onCheckOut();

        // Unlike InformationDetailActivity, check-out goes to TopActivity right away, clearing the
        // activities above it and passing check_out_key true.
        Intent intent = new Intent(NotificationSwitchActivity.this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        this.startActivity(intent);
    }
}
