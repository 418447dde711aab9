/*
 * Shows the terms of service and the license text, read from the bundled assets TermOfService.txt
 * and license.txt into two text views. The toolbar is locked. Its navigation title is loaded off
 * the main thread and, like toolbar ActionEvents, is handled by TermOfServiceCallback with a mode
 * number. onCheckOut returns to TopActivity with a check-out marker.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.TermOfServiceBinding;

import app.config.InfoMenuType;

import app.data2.LoginTrigger;

import app.event.ActionEvent;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.TermOfServiceCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.module.AppComponent;

import app.tour.presenter.CouponPresenter;
import app.tour.presenter.SettingsPresenter;

import app.handler.ActivityEventHandler;

/**
 * 利用約款画面
 */
public class TermOfServiceActivity extends VersionCheckActivity {
    public static final int DEFAULT_STATE = 0;

    @Inject
    public CouponPresenter viewModel;
    @Inject
    public SettingsPresenter toolbarViewModel;
    @Inject
    public ActivityEventHandler layoutViewModel;

    public TermOfServiceBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_term_of_service);
        final AppComponent injector = (AppComponent) GoodsApplication.instance.getComponent();
        viewModel = new CouponPresenter(new LoginTrigger(injector.goodsDataSource()));
        toolbarViewModel = new SettingsPresenter();
        layoutViewModel = new ActivityEventHandler();

        subscriptions.add(viewModel);
        binding.setThirdModel((viewModel));
        binding.setItemModel(layoutViewModel);
        binding.setSecondModel(toolbarViewModel);

        // The toolbar is locked as soon as it is bound, before any title arrives.
        toolbarViewModel.setLocked(true);

        // The title is fetched on a new thread and delivered to callback mode 0 on the main
        // thread.
        subscriptions.add(viewModel.couponSource.sessionStore.getNavigationTitle(InfoMenuType.TERM_OF_SERVICE).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TermOfServiceCallback(this, 0)));

        String file = "TermOfService.txt";
        String result = "";

        InputStream asset = null;
        BufferedReader reader = null;
        StringBuilder builder = null;
        // If open throws, builder stays null and an empty string is shown. If a read fails
        // partway, the lines already appended are still shown, because the exception is swallowed.
        try {
            asset = getAssets().open(file);
            // No charset is given, so the platform default is used, which is UTF-8 on Android.
            reader = new BufferedReader(new InputStreamReader(asset));
            builder = new StringBuilder();
            String line1;
            while ((line1 = reader.readLine()) != null) {
                // readLine drops the line terminators, so every line, including the last, ends
                // with a single newline in the text shown.
                builder.append(line1).append("\n");
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (asset != null) asset.close();
                // Closing the reader also closes the asset stream beneath it. The earlier
                // asset.close makes the second close a repeat on an already closed stream.
                if (reader != null) reader.close();
            } catch (Exception ignored) {
            }

        }

        if (builder != null) {
            result = builder.toString();
        }
        binding.bodyText.setText(result);

        // The same read sequence runs for the license. The locals are reset first, so a failure
        // here cannot show leftover terms text.
        file = "license.txt";
        result = "";

        asset = null;
        reader = null;
        builder = null;
        try {
            asset = getAssets().open(file);
            reader = new BufferedReader(new InputStreamReader(asset));
            builder = new StringBuilder();
            String line1;
            while ((line1 = reader.readLine()) != null) {
                builder.append(line1).append("\n");
            }
        } catch (Exception ignored) {
        } finally {
            try {
                if (asset != null) asset.close();
                if (reader != null) reader.close();
            } catch (Exception ignored) {
            }

        }

        if (builder != null) {
            result = builder.toString();
        }
        // The license text goes into the view bound as titleText.
        binding.titleText.setText(result);

        // ツールバーのイベントを購読する
        subscriptions.add(toolbarViewModel.eventBus.toObservable(ActionEvent.class).subscribe(new TermOfServiceCallback(this, 1)));
    }

    @Override
    public final void onCheckOut() {
        super.onCheckOut();
        // CLEAR_TOP with NEW_TASK returns to an existing TopActivity and removes this screen.
        // check_out_key tells TopActivity that it was reached through checkout.
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("check_out_key", true);
        startActivity(intent);
    }
}
