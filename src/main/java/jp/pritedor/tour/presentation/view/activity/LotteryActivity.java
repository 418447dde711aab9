/*
 * Shows the lottery page in a WebView. onCreate reads color_layout.css from assets, replaces three
 * colour placeholders with theme colours, keeps the result in html and loads loading.html from
 * assets; if the CSS cannot be read, an error dialog is shown and no page is loaded. JavaScript is
 * enabled, and LotteryJsBridge is exposed as "JSInterface" so page scripts can show or hide the
 * indicator and report error codes, each handed to the UI thread as a task object with a numeric
 * code. The navigation title and event-bus events go to LotteryConsumer with codes 0 and 1, and
 * LotteryWebClient receives this activity.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.tasks.CallbackTask;
import app.tasks.DispatchTask;

import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;

import androidx.databinding.DataBindingUtil;

import app.binding.WebViewBinding;

import app.config.InfoMenuType;

import app.data2.ThemeColors;

import app.event.ActionEvent;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.LotteryWebClient;
import app.activity.handlers.ActivityDialogClickListener;
import app.activity.handlers.LotteryConsumer;

import app.tour.presenter.ThemePresenter;
import app.tour.presenter.SettingsPresenter;
import app.module.AppComponent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * [画面] 抽選
 *
 */
public class LotteryActivity extends VersionCheckActivity {

    /* データバインディング */
    public WebViewBinding binding;
    /* CSSデータ */
    public String html;
    public String cachedText;

    @Inject
    public ThemePresenter viewModel;
    @Inject
    public SettingsPresenter viewState;


    public static final int DEFAULT_VALUE = 0;


    /**
     * 画面生成処理
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Dagger
        AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
        // The presenter is built by hand from the application component's lottery use case, so the
        // @Inject field holds this instance.
        viewModel = new ThemePresenter(component.lotteryUseCase());
        viewState = new SettingsPresenter();
        //DataBinding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_lottery);
        binding.refreshWeb();
        binding.setItem(viewState);
        // The screen always starts in the locked state.
        viewState.setLocked(true);
        //ナビゲーションタイトル取得・適用
        subscriptions.add(viewModel.configSource.dep.getNavigationTitle(InfoMenuType.LOTTERY)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LotteryConsumer(this,0)));

        // Passing true clears disk-cached files as well as memory, so pages and assets are fetched
        // again on every start.
        binding.webView.clearCache(true);
        //JavaScript有効化の設定
        WebSettings settings = binding.webView.getSettings();
        // Script must be enabled for the page to call the JSInterface methods registered below.
        settings.setJavaScriptEnabled(true);

        //JavaScriptとのインターフェース作成
        binding.webView.addJavascriptInterface(new LotteryJsBridge(), "JSInterface");

        //CSSを読み込んで変数取得（失敗時はnullのまま）
        String str = null;
        StringBuilder stringBuilder = new StringBuilder();
        InputStream inputStream = null;
        BufferedReader reader = null;
        try {
            try {
                // Each line read gets "\n" appended, so the CSS text always ends with a newline,
                // even when the file does not.
                inputStream = getAssets().open("color_layout.css");
                reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while((line = reader.readLine()) != null){
                    stringBuilder.append(line).append("\n");
                }
            } finally {
                // The inner finally closes the streams even when reading fails, and the exception
                // still reaches the outer catch, which leaves str null.
                if(inputStream != null){
                    inputStream.close();
                }
                if(reader != null){
                    reader.close();
                }
            }
            // str is assigned only after the whole file has been read, so a partly read file is
            // never used.
            str = stringBuilder.toString();
        }catch(Exception ex){
            ex.printStackTrace();
        }

        if(str != null) {
            //CSSの変数部分置き換え処理
            // general_bg, general_main and primary_bg colours are held as onError, divider and
            // onSecondary.
            final String css = str.replace("@{GeneralBGColor}", ThemeColors.Holder.INSTANCE.onError.hex)
                    .replace("@{GeneralMainColor}", ThemeColors.Holder.INSTANCE.divider.hex)
                    .replace("@{PrimaryBGColor}", ThemeColors.Holder.INSTANCE.onSecondary.hex);

            //CSS保持
            html = css;
            //ファイルリソースURL指定
            binding.webView.loadUrl("file:///android_asset/" + "loading.html");
        }else{
            // Reached only when the CSS failed to load; loading.html is skipped, but the WebView
            // client and the event subscription below are still set up.
            showErrorDialog(new ActivityDialogClickListener(this, 0));
        }

        //WebViewクライアント設定
        binding.webView.setWebViewClient(new LotteryWebClient(this));

        // ActionEvents from the presenter's event bus go to LotteryConsumer code 1.
        subscriptions.add(viewState.eventBus.toObservable(ActionEvent.class).subscribe(new LotteryConsumer(this,1)));
    }

    /**
     * The WebView calls these methods on its own background thread, not the UI thread, so each one
     * hands its work to runOnUiThread.
     */
    final public class LotteryJsBridge {
        /**
         * Outer-activity reference reachable through the bridge object.
         */
        public final LotteryActivity activity = LotteryActivity.this;

        @JavascriptInterface
        public void startIndicator() {
            //インジゲータ表示
            if(!isFinishing()) {
                // startIndicator passes the bridge itself with code 4, while stopIndicator passes
                // the activity with code 3; both do nothing once the activity is finishing.
                runOnUiThread(new DispatchTask(this, 4));
            }
        }
        @JavascriptInterface
        public void stopIndicator() {
            //インジゲータ非表示
            if(!isFinishing()) {
                runOnUiThread(new DispatchTask(LotteryActivity.this, 3));
            }
        }
        /**
         * Unlike the indicator calls, the error code is forwarded with code 5 even while the
         * activity is finishing.
         */
        @JavascriptInterface
        public void onError(final String code) {
            //エラーコードをインターフェースで受け取り
            LotteryActivity.this.runOnUiThread(new CallbackTask(this, code, 5));
        }
        /**
         * Log text from the page is accepted and discarded.
         */
        @JavascriptInterface
        public void outputDebugLog(String log) {
        }
    }
}
