/*
 * Shows manual pages in a ViewPager with a page indicator. The title and image URL list come from
 * the saved state, falling back to the intent extras under the same keys. A ManualPagerAdapter is
 * built over the URLs, and a page-change listener keeps the indicator in step with the pager.
 * Toolbar ActionEvents are routed to DispatchHandler case 0xC on this activity.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.adapter.ManualPagerAdapter;
import app.binding.PagerIndicatorBindingBase;
import app.module.AppComponent;
import app.event.ActionEvent;
import app.activity.handlers.VersionCheckActivity;
import app.tour.presenter.SettingsPresenter;
import app.tasks.DispatchHandler;
import app.handler.ActivityEventHandler;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.Objects;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

public class HowToDetailActivity extends VersionCheckActivity {
    public static final int DEFAULT_VALUE = 0;

    public PagerIndicatorBindingBase binding;

    @Inject public SettingsPresenter toolbarModel;
    @Inject public ActivityEventHandler bottomBarModel;

    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int layoutId = R.layout.activity_manual_detail;
        binding = (PagerIndicatorBindingBase) DataBindingUtil.setContentView(this, layoutId);

        // The component is only null-checked; nothing is taken from it on this screen.
        Objects.requireNonNull((AppComponent) GoodsApplication.instance.getComponent());

        toolbarModel = new SettingsPresenter();
        bottomBarModel = new ActivityEventHandler();

        String pageTitle = null;
        // Starts as an empty list, so with no saved state and no extras the pager shows no pages
        // and the title stays null.
        ArrayList<String> imageUrls = new ArrayList<>();

        // Title and page URLs come from the saved state, else from the launching intent
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            Bundle args = intent.getExtras();
            if (args != null) {
                pageTitle = args.getString("title_param");
                imageUrls = args.getStringArrayList("urls_param");
            }
        } else {
            String title = savedInstanceState.getString("title_param");
            pageTitle = title;

            ArrayList<String> storedUrls = savedInstanceState.getStringArrayList("urls_param");

            // Example: saved state with a title but without urls_param falls back to the intent,
            // and when extras exist both the title and the URLs are replaced from them.
            if (storedUrls != null) {
                imageUrls = savedInstanceState.getStringArrayList("urls_param");
            } else {
                Intent intent = getIntent();
                Bundle args = intent.getExtras();
                if (args != null) {
                    pageTitle = args.getString("title_param");
                    imageUrls = args.getStringArrayList("urls_param");
                }
            }
        }

        ArrayList<String> urlsForAdapter = imageUrls;

        ManualPagerAdapter pagerAdapter =
            new ManualPagerAdapter(getSupportFragmentManager(), urlsForAdapter);

        binding.viewPager.setAdapter(pagerAdapter);

        // The indicator is sized from the adapter's count, so it shows one mark per URL page.
        binding.indicator.populate(pagerAdapter.getCount(), true);

        ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

            // Only selection matters; the scroll callbacks are left empty.
            @Override public final void onPageSelected(int position) {
                binding.indicator.setCurrentPosition(position);
            }

            @Override public final void onPageScrolled(int p1, float p2, int p3) {

            }

            @Override public final void onPageScrollStateChanged(int p1) {

            }


        };

        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        binding.setTextTheme(toolbarModel);
        toolbarModel.setMuted(true);
        // The title may be null when neither the saved state nor the intent supplied one.
        toolbarModel.setTag(pageTitle);
        binding.setColorTheme(bottomBarModel);

        subscriptions.add(toolbarModel.eventBus
            .toObservable(ActionEvent.class)
            .subscribe(new DispatchHandler(this, 0xC)));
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

}
