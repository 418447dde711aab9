/*
 * Shows a ticket as a secured, full-brightness screen whose data comes from Intent extras written
 * by newIntent and read back in onCreate under the shared KEY_ constants. onCreate binds the
 * ticket id, date, accompanied flag and color into the layout and starts a pulsing animation on
 * the divider. It also subscribes to three streams: the navigation title, ActionEvents from the
 * presenter's event bus, and the lookup for the QR payload. Each result goes to a
 * WinningQRConsumer told apart by index 0, 1 or 2, and each subscription is added to
 * `subscriptions` alongside viewModel.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.LayoutListener;
import app.activity.handlers.WinningQRConsumer;
import app.binding.TicketBaseBinding;
import app.config.DisplayUtils;
import app.config.InfoMenuType;
import app.event.ActionEvent;
import app.module.AppComponent;
import app.tour.presenter.LanguagePresenter;
import app.tour.presenter.SettingsPresenter;
import app.handler.ActivityEventHandler;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class WinningQRActivity extends VersionCheckActivity {
    public static final int DEFAULT_FLAGS = 0;

    /**
     * newIntent and onCreate must use these same keys; a mismatched key is not an error, the read
     * just returns its default (0, false or null).
     */
    private static final String KEY_QR_DATA = "KEY_QR_DATA";
    private static final String KEY_TICKET_ID = "KEY_TICKET_ID";
    private static final String KEY_IS_ACCOMPANIED = "KEY_IS_ACCOMPANIED";
    private static final String KEY_TARGET_DATE = "KEY_TARGET_DATE";
    private static final String KEY_COLOR = "KEY_COLOR";

    public TicketBaseBinding binding;

    /**
     * onCreate assigns all three of these fields itself from the application component, so they
     * are only usable once onCreate has run.
     */
    @Inject public LanguagePresenter viewModel;
    @Inject public SettingsPresenter presenter;
    @Inject public ActivityEventHandler adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_winning_qr);

        // The application-wide component supplies the lottery use case handed to LanguagePresenter
        // below.
        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();

        viewModel = new LanguagePresenter(component.lotteryUseCase());
        presenter = new SettingsPresenter();
        adapter = new ActivityEventHandler();

        subscriptions.add(viewModel);

        binding.executePendingBindings();
        binding.setItemViewModel(adapter);
        binding.setPageViewModel(presenter);

        presenter.setLocked(true);

        // ナビゲーションタイトル
        subscriptions.add(viewModel.configSource.dep.getNavigationTitle(InfoMenuType.LOTTERY)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WinningQRConsumer(this, 0)));

        // スクリーンショットを禁止
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        // 起動時に画面の明るさを最大にする
        WindowManager.LayoutParams windowParams = getWindow().getAttributes();
        // 1f is the top of the 0..1 brightness range and overrides the system setting for this
        // window only; the changed attributes take effect only once they are passed back through
        // setAttributes.
        windowParams.screenBrightness = 1f;
        getWindow().setAttributes(windowParams);

        Intent intent = getIntent();

        // An Intent missing these extras still opens the screen: the footer shows "0", the title
        // uses the not-accompanied text, and the date and color are null.
        int ticketId = intent.getIntExtra(KEY_TICKET_ID, 0);
        String targetDate = intent.getStringExtra(KEY_TARGET_DATE);
        boolean isAccompanied = intent.getBooleanExtra(KEY_IS_ACCOMPANIED, false);
        String color = intent.getStringExtra(KEY_COLOR);

        final Context context = this;

        binding.footerView.setText(String.valueOf(ticketId));
        binding.dividerView.setBackgroundColor(DisplayUtils.parseColor(color));

        if (isAccompanied) {
            binding.titleView.setText(context.getString(R.string.winning_accompanied_yes));
        } else {
            binding.titleView.setText(context.getString(R.string.winning_accompanied_no));
        }

        binding.subtitleView.setText(targetDate);

        // レイアウト確定後の処理
        binding.subtitleView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutListener(this, 0));

        // 点滅アニメーション
        Animation borderAnimation = new AlphaAnimation(0.0f, 0.5f);
        // With REVERSE and INFINITE the alpha goes 0 to 0.5 over 2500 ms and back again, a 5000 ms
        // cycle in which the divider never becomes fully opaque.
        borderAnimation.setDuration(2500);
        borderAnimation.setRepeatMode(Animation.REVERSE);
        borderAnimation.setRepeatCount(Animation.INFINITE);
        binding.dividerView.startAnimation(borderAnimation);

        // No schedulers are set here, so the consumer runs on whatever thread posts the
        // ActionEvent.
        subscriptions.add(presenter.eventBus.toObservable(ActionEvent.class)
                .subscribe(new WinningQRConsumer(this, 1)));

        // QRコードの生成
        subscriptions.add(viewModel.configSource.repo.getSubscription(intent.getStringExtra(KEY_QR_DATA))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WinningQRConsumer(this, 2)));

    }

    /**
     * Builds the only Intent shown that carries every extra onCreate reads; callers should launch
     * the screen through it so that the keys and types match.
     */
    public static Intent newIntent(Context context, int ticketId, String qrData, String  targetDate, boolean isAccompanied, String color) {
        Intent intent = new Intent(context, WinningQRActivity.class);
        intent.putExtra(KEY_TICKET_ID, ticketId);
        intent.putExtra(KEY_QR_DATA, qrData);
        intent.putExtra(KEY_TARGET_DATE, targetDate);
        intent.putExtra(KEY_IS_ACCOMPANIED, isAccompanied);
        intent.putExtra(KEY_COLOR, color);
        return intent;
    }
}
