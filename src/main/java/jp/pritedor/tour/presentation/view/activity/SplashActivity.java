/*
 * Shows the launch screen while the base class loads initial data and checks for updates. onStart
 * records the start time and starts that check, and onLoadResult either shows the time-lag dialog,
 * waits out the rest of a three-second display through SplashDelayTask, or shows an init error
 * dialog once. On API 26 and later, onCreate also deletes a leftover notification channel named
 * channel_id. Every activity started through the class-based startActivity finishes the splash, so
 * it is not left on the back stack.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.SplashBinding;

import app.config.ResultType;

import app.data2.ProfileInjector;

import app.activity.handlers.DialogButtonListener;
import app.activity.handlers.VersionCheckActivity;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.module.AppComponent;

import app.tour.presenter.PointPresenter;

import app.tasks.SplashDelayTask;

/**
 * 起動画面
 */
public class SplashActivity extends VersionCheckActivity {

    public static final int DEFAULT_STATE = 0;

    public SplashBinding binding;

    public Handler handler = new Handler();
    /**
     * Ensures the init error dialog is shown at most once, even if onLoadResult runs again.
     */
    public boolean errorShown = false;
    /**
     * Set in onStart and used to work out how much of the three-second minimum display time
     * remains.
     */
    public long handlerTime;

    @Inject
    public PointPresenter viewModel;

    /**
     * スプラッシュ画面を作成する
     *
     * @param savedInstanceState 保存されたインスタンスステート
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        final AppComponent injector = (AppComponent) GoodsApplication.instance.getComponent();
        viewModel = new PointPresenter(new ProfileInjector(injector.profileApi()),
                injector.paymentInjector());
        subscriptions.add(viewModel);

        binding.executePendingBindings();

        // 対応OSバージョン判断
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 通知チャネルが残っていれば削除する
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // A null manager ends onCreate here. All other setup has already run, so only the
            // channel deletion is skipped.
            if (notificationManager == null) {
                return;
            }
            NotificationChannel notificationChannel = notificationManager.getNotificationChannel("channel_id");
            if (notificationChannel != null) {
                notificationManager.deleteNotificationChannel("channel_id");
            }
        }
    }

    /**
     * リザルトをロードする
     * @param fromCache キャッシュから来たか否か
     * @param occurredError エラーが発生したか否か
     * @param resultType resultTypeに格納しているステータス
     */
    @Override
    public final void onLoadResult(boolean fromCache, boolean occurredError, ResultType resultType) {
        super.onLoadResult(fromCache, occurredError, resultType);
        // The time-lag flag defaults to false when absent. When it is set, a dialog is shown and
        // no navigation or error handling follows.
        if(GoodsApplication.instance.getPassportPreferences().getBoolean("occurrence_time_lag_key",false)){
            //時差の場合通知を行う
            showDialogOKBtn(null, getString(R.string.dialog_time_lag_error), DialogButtonListener.TIME_LAG_ERROR);
            return;
        }

        if (!occurredError) {
            if (!fromCache && !GoodsApplication.instance.initialized) {
                // If the result arrives 1200 ms after onStart, remainder is 3000 - 1200 = 1800 ms.
                // After 3500 ms it becomes -500, and that value is passed on unchanged.
                long elapsed = System.currentTimeMillis() - handlerTime;
                long remainder = 3000 - elapsed;
                subscriptions.add(viewModel.pointSource.profileRepo.isNotificationEnabled().subscribe(new SplashDelayTask(this, remainder, 2)));
            } else {
                if (!errorShown) {
                    //エラーダイアログを表示する。
                    String errMsg;
                    // The branch depends on the enum's position: ordinal 3 gives the no-internet
                    // message, ordinal 4 the timeout message, and any other value the first-time
                    // init error.
                    switch (resultType.ordinal()) {
                        case 3:
                            errMsg = getString(R.string.dialog_no_internet_error);
                            break;
                        case 4:
                            errMsg = getString(R.string.dialog_timeout_error);
                            break;
                        default:
                            errMsg = getResources().getString(R.string.dialog_first_time_init_error);
                            break;
                    }
                    errorShown = true;
                    showErrorDialog(getResources().getString(R.string.dialog_title_default_error), errMsg, DialogButtonListener.INIT_ERROR);
                }
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The timestamp is taken before checkUpdate, so the wait in onLoadResult counts from when
        // the screen became visible.
        handlerTime = System.currentTimeMillis();

        checkUpdate(false, true);
    }

    @Override
    public final void startActivity(Class<? extends AppCompatActivity> activityClass) {
        super.startActivity(activityClass);
        // Every class-based navigation from this screen finishes the splash, so back never returns
        // to it.
        finish();
    }
}
