/*
 * Shows the details of one notice, built entirely from Intent extras: createIntent packs the
 * values under fixed keys, and onCreate reads them back and fills the bound views, hiding the link
 * button, image and serial-number area when their values are absent. The navigation title, the
 * image, the serial number and event-bus events each go to an InformationDetailConsumer told apart
 * by a code from 0 to 3, and the RxJava streams among them run on a new thread and deliver on the
 * main thread. A notice ID, when present, is sent to deleteAccount with its result handled by
 * CaseDispatcher.RESULT_CHECK. onNewIntent stores the incoming Intent and finishes, and onDestroy
 * then starts a fresh copy of the screen from it. onCheckOut only sets a flag, and the back key
 * later reads that flag to choose between going to TopActivity and finishing.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.tasks.CaseDispatcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import app.binding.BaseItemBinding;

import app.config.InfoMenuType;
import app.config.ResourceType;

import app.event.ActionEvent;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.InformationDetailClickListener;
import app.activity.handlers.InformationDetailConsumer;

import app.tour.presenter.ShopPresenter;
import app.tour.presenter.SettingsPresenter;
import app.handler.ActivityEventHandler;
import app.module.AppComponent;
import util.DateFormats;
import util.ContentUrls;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * [画面] お知らせ詳細
 * 「お知らせ」画面から遷移
 *
 */
public class InformationDetailActivity extends VersionCheckActivity {

    /* データバインディング */
    public BaseItemBinding binding;
    /* onNewIntentで受け取ったIntent */
    public Intent pendingIntent;
    /* onNewIntent受信フラグ */
    public boolean newIntentReceived;

    /**
     * Set only by onCheckOut; onKeyDown reads it to send the back key to TopActivity instead of
     * just finishing.
     */
    public boolean checkedOut;

    @Inject
    public ShopPresenter viewModel;
    @Inject
    public SettingsPresenter viewState;
    @Inject
    public ActivityEventHandler eventHandler;


    public static final int DEFAULT_TYPE = 0;

    /**
     * 画面遷移用Intent生成
     *
     */
    public static Intent createIntent(Context context,
                                      int type,
                                      String informationId,
                                      String salesScheduleId,
                                      long insertDate,
                                      String title,
                                      String message,
                                      String linkUrl,
                                      String linkSentence,
                                      String imageFileName,
                                      boolean isFromNotice){
        // Each key written here must match the key read in onCreate and onDestroy; a mismatched
        // key makes the read fall back to its default (-1, false or null).
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra("KEY_INFORMATION_TYPE" , type);
        intent.putExtra("KEY_INFORMATION_ID", informationId);
        intent.putExtra("KEY_SALES_SCHEDULE_ID", salesScheduleId);
        intent.putExtra("KEY_INSERT_DATE", insertDate);
        intent.putExtra("KEY_TITLE", title);
        intent.putExtra("KEY_MESSAGE", message);
        intent.putExtra("KEY_LINK_URL", linkUrl);
        intent.putExtra("KEY_LINK_SENTENCE", linkSentence);
        intent.putExtra("KEY_IMAGE_FILE_NAME", imageFileName);
        // The isFromNotice argument is stored under KEY_IS_FROM_INFORMATION, which onCreate reads
        // to set muted and, inverted, locked.
        intent.putExtra("KEY_IS_FROM_INFORMATION", isFromNotice);
        return intent;
    }

    /**
     * 画面生成処理
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Dagger
        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        // The presenters and handler are built by hand from the application component, so the
        // @Inject fields hold these instances from this point on.
        viewModel = new ShopPresenter(component.menuRepository(), component.resourceLoaderProvider.get());
        viewState = new SettingsPresenter();
        eventHandler = new ActivityEventHandler();
        //DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_information_detail);
        binding.executePendingBindings();
        binding.setItemDetail(viewState);
        binding.setScheduleItem(eventHandler);
        //ナビゲーションタイトル取得・適用
        subscriptions.add(viewModel.shopSource.dep.getNavigationTitle(InfoMenuType.INFORMATION)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InformationDetailConsumer(this,0)));
        //ViewModelのサブスクリプション追加
        subscriptions.add(viewModel);

        //Intentから表示に必要な情報を取得
        boolean isFromNotice = getIntent().getBooleanExtra("KEY_IS_FROM_INFORMATION",false);
        // Opened from the notice list gives muted true and locked false; any other caller,
        // including the relaunch in onDestroy, gives muted false and locked true.
        viewState.setMuted(isFromNotice);
        viewState.setLocked(!isFromNotice);
        // The -1 defaults mark a missing value: insertDate -1 skips the date line, and type -1 can
        // never equal 5, so the serial-number area stays hidden.
        int type = getIntent().getIntExtra("KEY_INFORMATION_TYPE",-1);
        String salesScheduleId = getIntent().getStringExtra("KEY_SALES_SCHEDULE_ID");
        long insertDate = getIntent().getLongExtra("KEY_INSERT_DATE",-1);
        String title = getIntent().getStringExtra("KEY_TITLE");
        String message = getIntent().getStringExtra("KEY_MESSAGE");
        String linkUrl = getIntent().getStringExtra("KEY_LINK_URL");
        String linkSentence = getIntent().getStringExtra("KEY_LINK_SENTENCE");
        String imageFileName = getIntent().getStringExtra("KEY_IMAGE_FILE_NAME");

        //縦方向のフェーディングエッジ有効化
        binding.scrollView.setVerticalFadingEdgeEnabled(true);

        //日付
        if(insertDate != -1){
            // The long timestamp is turned into a date and printed as year, month and day without
            // zero padding, followed by hour:minute.
            binding.titleView.setText(DateFormats.getFormat("yyyy年M月d日 H:mm").format(DateFormats.toDate(insertDate)));
        }
        //タイトル
        if(title != null){
            // Title goes into footerView and message into subtitleView; a null value leaves
            // whatever text the layout already holds.
            binding.footerView.setText(title);
        }
        //本文
        if(message != null){
            binding.subtitleView.setText(message);
        }
        //リンクボタン
        if((linkUrl!=null)  &&  (!linkUrl.isEmpty())){
            // The button appears only for a non-empty URL, and its label prefers linkSentence;
            // with linkSentence "" or null, the URL itself is shown as the label.
            binding.actionButton.setVisibility(View.VISIBLE);
            binding.actionButton.setOnClickListener(new InformationDetailClickListener(this,linkUrl,0));
            if((linkSentence != null)  &&  (!linkSentence.isEmpty())){
                binding.actionButton.setText(linkSentence);
            }else{
                binding.actionButton.setText(linkUrl);
            }
        }else{
            // Below, an image is loaded only for a non-empty file name, with its URL built from
            // the Contents resource type (consumer code 1), and serial numbers are fetched only
            // when type is 5 and salesScheduleId is non-empty (code 2); otherwise imageView or
            // linkContainer is set to GONE.
            binding.actionButton.setVisibility(View.GONE);
        }
        //画像
        if((imageFileName!=null)  &&  (!imageFileName.isEmpty())){
            //表示
            //画像設定
            subscriptions.add(viewModel.session.loadResource(ContentUrls.buildUrl(ResourceType.Contents, imageFileName), imageFileName, false)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InformationDetailConsumer(this,1)));
        }else{
            //非表示
            binding.imageView.setVisibility(View.GONE);
        }
        //シリアルナンバーの表示
        if((type == 5)  &&  (salesScheduleId != null)  &&  (!salesScheduleId.isEmpty())){
            //表示する場合
            subscriptions.add(viewModel.shopSource.dep.getSerialNumber(salesScheduleId)
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new InformationDetailConsumer(this,2)));
        }else{
            //非表示
            binding.linkContainer.setVisibility(View.GONE);
        }

        // ActionEvents from the presenter's event bus go to consumer code 3, without a scheduler
        // change, so they arrive on whichever thread posts them.
        subscriptions.add(viewState.eventBus.toObservable(ActionEvent.class).subscribe(new InformationDetailConsumer(this,3)));


        //お知らせIDがある場合
        if(getIntent().getStringExtra("KEY_INFORMATION_ID") != null) {
            // The item is marked as read only when an ID was passed. The result goes to
            // CaseDispatcher.RESULT_CHECK.
            subscriptions.add(viewModel.shopSource.menuStore.deleteAccount(getIntent().getStringExtra("KEY_INFORMATION_ID"))
                    .subscribeOn(Schedulers.newThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CaseDispatcher.RESULT_CHECK));
        }

    }

    /**
     * Check-out records the state and navigates nowhere itself; the move to TopActivity waits
     * until the user presses back.
     */
    @Override
    public final void onCheckOut() {
        super.onCheckOut();
        checkedOut = true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A relaunch happens only after onNewIntent set the flag and stored an Intent; every extra
        // is copied key by key except isFromNotice, which is forced to false, so the new screen
        // starts locked and not muted.
        if(newIntentReceived){
            if(pendingIntent != null) {
                InformationDetailActivity.this.startActivity(
                        createIntent(this,
                                pendingIntent.getIntExtra("KEY_INFORMATION_TYPE",-1),
                                pendingIntent.getStringExtra("KEY_INFORMATION_ID"),
                                pendingIntent.getStringExtra("KEY_SALES_SCHEDULE_ID"),
                                pendingIntent.getLongExtra("KEY_INSERT_DATE",-1),
                                pendingIntent.getStringExtra("KEY_TITLE"),
                                pendingIntent.getStringExtra("KEY_MESSAGE"),
                                pendingIntent.getStringExtra("KEY_LINK_URL"),
                                pendingIntent.getStringExtra("KEY_LINK_SENTENCE"),
                                pendingIntent.getStringExtra("KEY_IMAGE_FILE_NAME"),
                                false));
            }
        }
    }

    @Override
    public final boolean onKeyDown(int iCode , KeyEvent event) {
        // The back key is consumed (returns true) in both branches; after check-out, TopActivity
        // is started with NEW_TASK and CLEAR_TOP and check_out_key true, and this screen is not
        // finished here.
        if (iCode == KeyEvent.KEYCODE_BACK) {
            if(checkedOut){
                Intent intent = new Intent(InformationDetailActivity.this, TopActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("check_out_key", true);
                this.startActivity(intent);
            }else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(iCode, event);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The running screen is not refreshed with the new data; it keeps the Intent and finishes
        // so that onDestroy can start a new instance built from it.
        this.pendingIntent = intent;
        this.newIntentReceived = true;
        finish();
    }
}
