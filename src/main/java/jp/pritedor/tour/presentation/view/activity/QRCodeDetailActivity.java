/*
 * Drives a QR code check-in screen. onCreate builds the presenters from the application component,
 * places a QrCodeDetailPagerFragment in the list container, subscribes to presenter and toolbar
 * events, reads the launching intent and starts loadData. Results from the background work come
 * back on the main thread to QRCodeDetailConsumer, QrCodeQueryConsumer or ActionDispatcher
 * instances, each built with this activity and a mode number. Those handlers call back into public
 * methods here, such as refreshQrCode, updateViewState and startRefreshTimer. Shared state such as
 * salesVenueId, fromTop and returnFromCreditCard is kept in public fields.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.binding.BaseScreenBinding;

import app.checkin.QrCodeDetailPagerFragment;

import app.config.DisplayUtils;
import app.config.PageType;

import app.data.ProductDetails;

import app.event.ActionEvent;
import app.event.ActivityEvent;
import event.AppMessage;
import events.ConsentEvent;
import event.GoodsUpdatedEvent;
import event.MessageBus;
import app.event.StateEvent;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.SwitchCallback;
import app.activity.handlers.QRCodeDetailConsumer;
import app.activity.handlers.QrCodeQueryConsumer;
import app.activity.handlers.StaticCallbacks;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.module.AppComponent;

import app.tour.presenter.MainPresenter;
import app.tour.presenter.ProfilePresenter;
import app.tour.presenter.QrCodePresenter;
import app.tour.presenter.SettingsPresenter;

import app.tasks.ActionDispatcher;
import app.tasks.DispatchTask;


import app.handler.ActivityEventHandler;

public class QRCodeDetailActivity extends VersionCheckActivity implements View.OnClickListener {

    public static final String INTENT_ANDROID_KEY_QR_CODE_ID = "KEY_QR_CODE_ID";
    public static final String INTENT_KEY_NOTI_MODE = "KEY_NOTI_MODE";
    public static final String INTENT_KEY_FROM_TOP = "KEY_FROM_TOP";
    /**
     * This key is private, so newIntent is the only code shown here that puts the sales venue id
     * into an intent.
     */
    private static final String INTENT_KEY_SALES_VENUE_ID = "KEY_SALES_VENUE_ID";
    public static final int DEFAULT_MODE = 0;

    public BaseScreenBinding binding;
    @Inject
    public QrCodePresenter viewModel;
    @Inject
    public SettingsPresenter toolbarViewModel;
    public QrCodeDetailPagerFragment qrCodeFragment;
    /**
     * Non-null only while a periodic refresh is scheduled. startRefreshTimer checks it to avoid
     * starting a second timer, and onPause cancels it and resets it to null.
     */
    public Timer refreshTimer;
    /**
     * Filled lazily from the intent by refreshQrCode. Back handling and push handling send this
     * value to the repositories as it stands.
     */
    public String salesVenueId;
    /**
     * Read by refreshQrCode to decide whether to show the progress indicator. readIntent sets it
     * to false.
     */
    public boolean isFirstLoad = true;
    @Inject
    public MainPresenter userViewModel;
    @Inject
    public ActivityEventHandler displayViewModel;
    /**
     * Set just before CreditCardActivity is opened. While it is true, onUpdateCompleted leaves
     * reloading to onResume, so the data loads once on return.
     */
    public boolean returnFromCreditCard;
    @Inject
    public ProfilePresenter salesVenueViewModel;
    public boolean fromTop;
    /**
     * Taken from the intent in readIntent. It is -1 when the extra is absent, and onActivityResult
     * reuses it to reload the code.
     */
    public long qrCodeId;
    public boolean flag;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be bound before the fragment transaction below, because that
        // transaction targets R.id.list in this layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_qr_code_detail);
        final AppComponent injector = (AppComponent) GoodsApplication.instance.getComponent();
        // The presenter fields are assigned here from the application component rather than being
        // left for the @Inject annotations to fill.
        viewModel = new QrCodePresenter(injector.paymentInjector(), injector.preferenceStore());
        toolbarViewModel = new SettingsPresenter();
        userViewModel = injector.mainPresenter();
        displayViewModel = new ActivityEventHandler();
        salesVenueViewModel = injector.profilePresenter();
        subscriptions.add(viewModel);
        binding.setHeader(viewModel);

        // FLAG_SECURE blocks screenshots and screen recording of the QR code, and keeps it off
        // non-secure displays.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        qrCodeFragment = new QrCodeDetailPagerFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.list, qrCodeFragment);
        transaction.commit();

        binding.setItem(toolbarViewModel);
        binding.firstButton.setOnClickListener(this);
        binding.secondButton.setOnClickListener(this);
        binding.actionButton.setOnClickListener(this);

        Intent intent = getIntent();
        // fromTop is read only here from the launching intent. readIntent later uses this field,
        // even when it is given a newer intent.
        fromTop = intent.getBooleanExtra(INTENT_KEY_FROM_TOP, false);
        binding.setCategory(displayViewModel);

        // Each event type goes to a QRCodeDetailConsumer with its own mode number. Toolbar
        // ActionEvents are moved to the main thread before they are handled.
        subscriptions.add(viewModel.eventBus.toObservable(StateEvent.class).subscribe(new QRCodeDetailConsumer(this, 0)));
        subscriptions.add(viewModel.eventBus.toObservable(ActivityEvent.class).subscribe(new QRCodeDetailConsumer(this, 1)));
        subscriptions.add(viewModel.eventBus.toObservable(ConsentEvent.class).subscribe(StaticCallbacks.consentEventHandler));
        subscriptions.add(toolbarViewModel.eventBus.toObservable(ActionEvent.class).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QRCodeDetailConsumer(this, 2)));
        readIntent(getIntent());

        // Set max brightness for activity
        WindowManager.LayoutParams layout = getWindow().getAttributes();
        // A value of 1.0f sets this window to full brightness while it is shown. The system
        // setting itself is not changed.
        layout.screenBrightness = 1.0f;
        getWindow().setAttributes(layout);

        // アニメーション効果
        Animation anim = new AlphaAnimation(1.0f, 0.0f); // Change alpha from fully visible to invisible
        // With REVERSE and INFINITE, the label fades out over 2.5 s and back in over 2.5 s, giving
        // a 5 s pulse that never stops.
        anim.setDuration(2500); // duration - 2.5 seconds
        anim.setRepeatMode(Animation.REVERSE); // Reverse animation at the end so the view fades back in
        anim.setRepeatCount(Animation.INFINITE); // Repeat animation infinitely
        binding.labelText.startAnimation(anim);

        loadData();
    }

    /**
     * インテントを取得する
     *
     * @param intent インテント
     */
    public final void readIntent(Intent intent) {
        // Without the extra, getLongExtra returns -1.
        this.qrCodeId = intent.getLongExtra(INTENT_ANDROID_KEY_QR_CODE_ID, -1);
        toolbarViewModel.setTag(getResources().getString(R.string.activity_name_qr_code));
        // The toolbar's visible flag follows fromTop, and its muted state is the opposite.
        toolbarViewModel.visible = fromTop;
        toolbarViewModel.notifyPropertyChanged(35);
        toolbarViewModel.setMuted(!fromTop);
        toolbarViewModel.expanded = true;
        toolbarViewModel.notifyPropertyChanged(112);
        isFirstLoad = false;

        // The summary is loaded off the main thread, and its result goes to consumer mode 5 on the
        // main thread.
        subscriptions.add(salesVenueViewModel.loadSummary().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QRCodeDetailConsumer(this, 5)));
    }

    /**
     * 戻る関数（Back）
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromTop) {
                // A tag count above zero lets back simply finish. A count of zero first deletes
                // the QR code for salesVenueId, and the key event is consumed while consumer mode
                // 6 handles the result.
                boolean isReady = qrCodeFragment.viewModel.tagCount > 0;
                if (!isReady) {
                    subscriptions.add(viewModel.qrSource.paymentRepo.deleteQRCode(salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QRCodeDetailConsumer(this, 6)));
                    return true;
                } else {
                    finish();
                }
            } else {
                // Screens that were not opened from the top go back to the goods list for the same
                // sales venue, passing flag through. This screen is then finished.
                startActivity(GoodsListActivity.createIntent(this, salesVenueId, flag, false));
                finish();
            }
            // The back key is always consumed here, so super.onKeyDown never sees it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * プッシュ通知リスナー
     *
     * @param message 通知メッセージ
     */
    @Override
    public final void onReceiveNotificationMessage(AppMessage message) {
        super.onReceiveNotificationMessage(message);
        // Each push message triggers a new check-in request for the current sales venue. Its
        // result and the message go to ActionDispatcher mode 28.
        subscriptions.add(viewModel.qrSource.deliveryRepo.checkinWithCode(salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionDispatcher(QRCodeDetailActivity.this, message, 28)));
    }

    /**
     * QRコードを更新する
     *
     * @param id ID
     */
    public final void refreshQrCode(long id, final AppMessage pushNotificationMessage) {
        if (isFirstLoad) {
            showProgress();
        }

        // The sales venue id is read from the intent only on the first call. After that, the
        // cached field is reused.
        if (salesVenueId == null) {
            salesVenueId = getIntent().getStringExtra(INTENT_KEY_SALES_VENUE_ID);
        }
        // The id and the push message, which may be null, are passed to QrCodeQueryConsumer, which
        // receives the check-in result.
        subscriptions.add(viewModel.qrSource.deliveryRepo.checkinWithCode(salesVenueId).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QrCodeQueryConsumer(QRCodeDetailActivity.this, id, pushNotificationMessage)));
    }

    /**
     * QRログをポストする
     *
     * @param data   データ
     * @param source ソース
     */
    public final void postQrLog(ProductDetails data, String source) {
        // The log records the header link and title, the caller-given source, the QR text
        // currently held by paymentRepo and a Tokyo-time timestamp. The outcome goes to a shared
        // static handler.
        subscriptions.add(viewModel.qrSource.paymentRepo.postQRLog(
                data.header.link, data.header.title, source, viewModel.qrSource.paymentRepo.getQRCodeText(), DisplayUtils.getTokyoTimestamp()
        ).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(StaticCallbacks.qrLogResultHandler));
    }

    /**
     * クレジットカードのステータスを取得する
     *
     * @param postLog true ならステータスを問い合わせ、false なら表示を更新する
     */
    public final void fetchCreditCardStatus(final boolean postLog) {
        if (postLog) {
            // When true, the status comes from a Single built on SwitchCallback for the QR code
            // page. Success is handled by consumer mode 7 and errors by mode 8.
            subscriptions.add(Single.create(new SwitchCallback(userViewModel, PageType.QRCODE, 5))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QRCodeDetailConsumer(this, 7), new QRCodeDetailConsumer(this, 8)));
        } else {
            // When false, the view is redrawn from the current radio state without any request.
            updateCreditCardView();
        }
    }

    /**
     * インテントを作成する
     *
     * @param context   コンテキスト
     * @param id        ID
     * @param fromTop   TOPから来たか否か
     * @param serviceId サービスID
     * @return インテント
     */
    public static Intent newIntent(Context context, long id, boolean fromTop,
                                   String serviceId) {
        Intent intent = new Intent(context, QRCodeDetailActivity.class);
        intent.putExtra(INTENT_ANDROID_KEY_QR_CODE_ID, id);
        // The notification mode extra is always false when the intent is built through this
        // factory.
        intent.putExtra(INTENT_KEY_NOTI_MODE, false);
        intent.putExtra(INTENT_KEY_FROM_TOP, fromTop);
        intent.putExtra(INTENT_KEY_SALES_VENUE_ID, serviceId);
        return intent;
    }

    /**
     * アクティビティリザルトを処理する
     *
     * @param requestCode リクエストコード
     * @param resultCode  リザルトコード
     * @param data        データ
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is handled. A RESULT_OK reloads the current QR code with no push
        // message, and every other code or result is ignored.
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK) {
                    refreshQrCode(qrCodeId, null);
                }
                break;
        }
    }

    /**
     * チェックアウトを処理する
     */
    @Override
    public final void onCheckOut() {
        super.onCheckOut();
        // CLEAR_TOP with NEW_TASK returns to an existing TopActivity and removes the activities
        // above it. The check_out_key extra marks that the return comes from checkout.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }

    /**
     * クリックされたときの処理
     *
     * @param view ビュー
     */
    @Override
    public void onClick(View view) {
        // The credit card button case has no break. Unless its text equals the reload title, it
        // falls through into the detail button case and opens CreditCardActivity.
        switch (view.getId()) {
            case R.id.not_use_credit_card_button: {
                binding.radioOne.setChecked(true);
                break;
            }
            case R.id.credit_card_button: {
                Object titleText = binding.firstButton.getText();
                if (titleText.equals(getString(R.string.reload_qrcode_detail_screen_button_title_text))) {
                    // When the button shows the reload title, the screen restarts itself with its
                    // original intent instead of opening the card screen.
                    this.finish();  // 画面再読み込み
                    this.startActivity(getIntent());
                    return;
                }
            }
            case R.id.credit_card_detail_button: {
                // The flag must be set before starting the card screen, so that onResume reloads
                // the data when the user returns.
                returnFromCreditCard = true;
                startActivity(CreditCardActivity.class);
            }
        }
    }

    /**
     * インテントが来たときの処理
     *
     * @param intent インテント
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntent(intent);
    }

    /**
     * ポーズ時の処理
     */
    @Override
    public final void onPause() {
        super.onPause();
        // The timer is cancelled and dropped on pause, so no refresh fires in the background. A
        // later startRefreshTimer call creates a fresh one.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer = null;
        }
    }

    /**
     * レジューム時の処理
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (this.returnFromCreditCard) {
            // The flag is cleared before loading, so later resumes do not reload again.
            returnFromCreditCard = false;
            this.loadData();
        }
    }

    /**
     * 更新完了を処理する
     */
    @Override
    public final void onUpdateCompleted() {
        if (!returnFromCreditCard) {
            this.loadData();
        }
    }

    /**
     * データをロードする
     */
    public final void loadData() {
        // Loading starts by asking the user presenter whether sync is enabled. Consumer mode 4
        // receives the answer on the main thread.
        subscriptions.add(userViewModel.isSyncEnabled().subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new QRCodeDetailConsumer(this, 4)));
    }

    /**
     * アプリケーションメッセージを登録する
     *
     * @param bus バス
     */
    @Override
    public final void registerApplicationMessage(MessageBus bus) {
        super.registerApplicationMessage(bus);
        // Goods update events from the application bus go to consumer mode 3, and the subscription
        // is kept in subscriptions with the others.
        subscriptions.add(bus.toObservable(GoodsUpdatedEvent.class).subscribe(new QRCodeDetailConsumer(this, 3)));
    }

    /**
     * ビュー状態を更新する
     *
     * @param hasCreditCard    クレジットカードを持っているか否か
     */
    public final void updateViewState(boolean hasCreditCard) {
        // The photo view is shown only when there is no credit card, whichever radio button is
        // checked.
        ImageView photoView = binding.photoView;
        if (!hasCreditCard) {
            photoView.setVisibility(View.VISIBLE);
        } else {
            photoView.setVisibility(View.GONE);
        }

        // With radioTwo unchecked, the not-registered text and how-to label are shown and all
        // three buttons are hidden.
        if (!binding.radioTwo.isChecked()) {
            binding.countText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(getString(R.string.not_registered_credit_card_text));
            binding.iconView.setVisibility(View.VISIBLE);

            binding.labelText.setText(getString(R.string.qr_hou_to_use_message));
            binding.labelText.setVisibility(View.VISIBLE);
            binding.imageFrame.setVisibility(View.VISIBLE);
            binding.descText.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
        } else {
            // radioTwo checked without a card shows the invalid-card description with the first
            // and action buttons. The badge frame is hidden and the method returns early, skipping
            // the final line.
            if (!hasCreditCard) {
                binding.countText.setVisibility(View.GONE);
                binding.timeText.setVisibility(View.VISIBLE);
                binding.timeText.setText(getString(R.string.registered_invalid_credit_card_text));
                binding.secondButton.setVisibility(View.GONE);
                binding.iconView.setVisibility(View.GONE);

                binding.labelText.setText("");
                binding.labelText.setVisibility(View.GONE);
                binding.imageFrame.setVisibility(View.GONE);
                binding.descText.setVisibility(View.VISIBLE);
                binding.firstButton.setVisibility(View.VISIBLE);
                binding.actionButton.setVisibility(View.VISIBLE);
                binding.badgeFrame.setVisibility(View.GONE);
                return;
            } else {
                // radioTwo checked with a card shows the count text, the image frame and only the
                // second button.
                binding.countText.setVisibility(View.VISIBLE);
                binding.timeText.setVisibility(View.GONE);
                binding.iconView.setVisibility(View.VISIBLE);
                binding.labelText.setText(getString(R.string.qr_hou_to_use_message));
                binding.labelText.setVisibility(View.VISIBLE);
                binding.imageFrame.setVisibility(View.VISIBLE);
                binding.descText.setVisibility(View.GONE);
                binding.firstButton.setVisibility(View.GONE);
                binding.actionButton.setVisibility(View.GONE);
                binding.secondButton.setVisibility(View.VISIBLE);
            }
        }

        // This line is reached only in the two layouts that keep the badge frame.
        binding.badgeFrame.setVisibility(View.VISIBLE);
    }

    /**
     * クレジットカードの登録状態に応じて表示を切り替える
     */
    public final void updateCreditCardView() {
        // This differs from updateViewState with radioTwo checked: the first button is relabelled
        // and the action button is hidden. The text set here is what onClick compares with the
        // reload title.
        if (binding.radioTwo.isChecked()) {
            binding.countText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(getString(R.string.registered_invalid_credit_card_text));
            binding.iconView.setVisibility(View.GONE);

            binding.labelText.setText("");
            binding.labelText.setVisibility(View.GONE);
            binding.imageFrame.setVisibility(View.GONE);
            binding.descText.setVisibility(View.VISIBLE);
            binding.descText.setText(getString(R.string.credit_card_unregistered_description_text));
            binding.firstButton.setVisibility(View.VISIBLE);
            binding.firstButton.setText(getString(R.string.credit_card_unregistered_button_title));
            binding.actionButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
            binding.badgeFrame.setVisibility(View.GONE);
        } else {
            binding.countText.setVisibility(View.GONE);
            binding.timeText.setVisibility(View.VISIBLE);
            binding.timeText.setText(getString(R.string.not_registered_credit_card_text));
            binding.iconView.setVisibility(View.VISIBLE);

            binding.labelText.setText(getString(R.string.qr_hou_to_use_message));
            binding.labelText.setVisibility(View.VISIBLE);
            binding.imageFrame.setVisibility(View.VISIBLE);
            binding.descText.setVisibility(View.GONE);
            binding.firstButton.setVisibility(View.GONE);
            binding.actionButton.setVisibility(View.GONE);
            binding.secondButton.setVisibility(View.GONE);
            binding.badgeFrame.setVisibility(View.VISIBLE);
        }
        // The photo view is hidden in both branches.
        binding.photoView.setVisibility(View.GONE);
    }

    public final void startRefreshTimer() {
        if (refreshTimer == null) {
            refreshTimer = new Timer();
            RefreshTask task = new RefreshTask();
            // The delay of 0 runs the first refresh at once. After that it repeats every 5 * 60 *
            // 1000 = 300000 ms, which is 5 minutes.
            refreshTimer.scheduleAtFixedRate(task, 0, 5 * 60 * 1000);
        }
    }

    /**
     * TimerTask runs on the Timer's own thread, so run only posts a DispatchTask to a Handler
     * rather than touching the activity directly.
     */
    public final class RefreshTask extends TimerTask {
        public final QRCodeDetailActivity activity = QRCodeDetailActivity.this;

        /**
         * The no-argument Handler binds to the Looper of the thread that builds this task, so the
         * posted DispatchTask runs on the thread that called startRefreshTimer.
         */
        public Handler handler = new Handler();

        @Override
        public final void run() {
            handler.post(new DispatchTask(this, 5));
        }
    }
}
