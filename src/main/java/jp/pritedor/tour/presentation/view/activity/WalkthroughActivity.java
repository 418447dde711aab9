/*
 * Shows the walkthrough pager. onCreate binds a DialogPresenter and an ActivityEventHandler, runs
 * a DispatchHandler task (code 19) off the main thread and sends its result to a DispatchHandler
 * bound to this activity (code 13). The next button goes through ClickDispatcher 0. Any activity
 * started by class closes this screen.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.adapter.ImagePagerAdapter;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import androidx.appcompat.app.AppCompatActivity;

import app.binding.ViewPagerBinding;

import app.tasks.DispatchHandler;

import app.activity.handlers.ClickDispatcher;
import app.activity.handlers.VersionCheckActivity;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

import app.module.AppComponent;

import app.tour.presenter.DialogPresenter;

import app.handler.ActivityEventHandler;

public class WalkthroughActivity extends VersionCheckActivity {
    public static final int UNSET_FLAG = 0;

    @Inject
    public DialogPresenter walkthroughViewModel;

    @Inject
    public ActivityEventHandler navigationViewModel;

    public ViewPagerBinding binding;
    public ImagePagerAdapter view;
    public int pageIndex;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = (ViewPagerBinding) DataBindingUtil.setContentView(this, R.layout.activity_walkthrough);
        AppComponent appComponent = (AppComponent) GoodsApplication.instance.getComponent();
        // Both fields are assigned by hand despite their inject marks; the presenter joins
        // subscriptions alongside the load stream.
        this.walkthroughViewModel = new DialogPresenter();
        this.navigationViewModel = new ActivityEventHandler();
        this.subscriptions.add(this.walkthroughViewModel);
        this.binding.setPagerViewModel(this.walkthroughViewModel);
        this.binding.setGoodsItem(this.navigationViewModel);

        // The load runs on a new thread and the activity-side handler gets the result on the main
        // thread.
        this.subscriptions.add(Single.create(new DispatchHandler(this.walkthroughViewModel, 19)).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DispatchHandler(this, 13)));
        this.binding.nextButton.setOnClickListener(new ClickDispatcher(this, 0));
    }

    @Override
    public final void startActivity(Class<? extends AppCompatActivity> activityClass) {
        // Finishing right after launch removes the walkthrough from the back stack, so Back does
        // not return to it.
        super.startActivity(activityClass);
        this.finish();
    }

}
