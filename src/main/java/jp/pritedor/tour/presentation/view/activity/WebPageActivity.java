/*
 * Shows a toolbar page in the privacy-policy layout, with a SettingsPresenter bound as its item
 * and set locked. Action events from that presenter go to DispatchHandler code 14. Checking out
 * returns to TopActivity with the check_out_key extra, which TopActivity's onNewIntent reads.
 */
package jp.pritedor.tour.presentation.view.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.binding.ToolbarPageBinding;

import app.tasks.DispatchHandler;

import app.event.ActionEvent;

import app.activity.handlers.VersionCheckActivity;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.module.AppComponent;

import app.tour.presenter.LaunchPresenter;
import app.tour.presenter.SettingsPresenter;

public class WebPageActivity extends VersionCheckActivity {
    public static final int UNSET_CODE = 0;

    @Inject
    public LaunchPresenter webPageViewModel;
    @Inject
    public SettingsPresenter baseViewModel;

    public ToolbarPageBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ToolbarPageBinding) DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy);
        AppComponent appComponent = (AppComponent) GoodsApplication.instance.getComponent();
        this.webPageViewModel = new LaunchPresenter();
        this.baseViewModel = new SettingsPresenter();
        this.subscriptions.add(this.webPageViewModel);

        // The binding's item is cleared before the locked settings presenter is bound.
        this.binding.clearItem();
        this.binding.setItem(this.baseViewModel);
        this.baseViewModel.setLocked(true);

        this.subscriptions.add(this.baseViewModel.eventBus.toObservable(ActionEvent.class).subscribe(new DispatchHandler(this, 14)));
    }

    @Override
    public final void onCheckOut() {
        super.onCheckOut();
        Intent intent = new Intent(this, TopActivity.class);
        intent.addFlags(65536);
        intent.addFlags(335544320);
        // TopActivity's onNewIntent reads this extra and, when the venue tab is shown, switches
        // back to the CheckInFragment.
        intent.putExtra("check_out_key", true);
        this.startActivity(intent);
    }
}
