/*
 * Maps each view model class to the activity that shows it, through one fixed table filled when
 * the class is loaded. activityFor looks a class up in that table and throws for an unknown one.
 * createIntent builds on activityFor, wrapping the found activity in an Intent made with the
 * application context, so a caller needs only the view model class to open its screen.
 */
package app.router;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

import app.base.BaseViewModel;
import app.presenter.TotalsViewModel;
import app.tour.presenter.AddressPresenter;
import app.tour.presenter.CartPresenter;
import app.tour.presenter.CouponPresenter;
import app.tour.presenter.DashboardPresenter;
import app.tour.presenter.DialogPresenter;
import app.tour.presenter.HistoryPresenter;
import app.tour.presenter.LanguagePresenter;
import app.tour.presenter.LaunchPresenter;
import app.tour.presenter.MainPresenter;
import app.tour.presenter.NotificationPresenter;
import app.tour.presenter.OrderPresenter;
import app.tour.presenter.PointPresenter;
import app.tour.presenter.ProfilePresenter;
import app.tour.presenter.QrCodePresenter;
import app.tour.presenter.SessionPresenter;
import app.tour.presenter.ShopPresenter;
import app.tour.presenter.ThemePresenter;
import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.presentation.view.activity.FaqActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsListActivity;
import jp.pritedor.tour.presentation.view.activity.GoodsSalesScheduleActivity;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.InformationActivity;
import jp.pritedor.tour.presentation.view.activity.InformationDetailActivity;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;
import jp.pritedor.tour.presentation.view.activity.NotificationSwitchActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;
import jp.pritedor.tour.presentation.view.activity.TermOfServiceActivity;
import jp.pritedor.tour.presentation.view.activity.TopActivity;
import jp.pritedor.tour.presentation.view.activity.WalkthroughActivity;
import jp.pritedor.tour.presentation.view.activity.WebPageActivity;
import jp.pritedor.tour.presentation.view.activity.WinningQRActivity;

/**
 * Finds the screen of a view model class: each activity is named by the view model it shows, as
 * the menu and the screen-change events name them.
 */
public final class ActivityRouter {
    /**
     * Keys match as exact classes, so a subclass of a registered view model has no entry and is
     * not found. The table is filled once in the static block and only read after that.
     */
    private static final Map<Class<? extends BaseViewModel>, Class<? extends Activity>> ROUTES = new HashMap<>();

    static {
        // put replaces an earlier value for the same key, so each view model must appear once; the
        // 18 entries here all have different keys.
        ROUTES.put(PointPresenter.class, SplashActivity.class);
        ROUTES.put(DialogPresenter.class, WalkthroughActivity.class);
        ROUTES.put(DashboardPresenter.class, TopActivity.class);
        // This entry and the next both lead to GoodsListActivity, so the table is many-to-one and
        // an activity does not identify a single view model.
        ROUTES.put(CartPresenter.class, GoodsListActivity.class);
        // The goods list fragment's view model: its screen is the goods list.
        ROUTES.put(TotalsViewModel.class, GoodsListActivity.class);
        ROUTES.put(QrCodePresenter.class, QRCodeDetailActivity.class);
        ROUTES.put(HistoryPresenter.class, InformationActivity.class);
        ROUTES.put(ShopPresenter.class, InformationDetailActivity.class);
        ROUTES.put(ProfilePresenter.class, GoodsSalesScheduleActivity.class);
        ROUTES.put(SessionPresenter.class, NotificationSwitchActivity.class);
        ROUTES.put(NotificationPresenter.class, HowToActivity.class);
        ROUTES.put(OrderPresenter.class, FaqActivity.class);
        ROUTES.put(CouponPresenter.class, TermOfServiceActivity.class);
        ROUTES.put(AddressPresenter.class, ReadARActivity.class);
        ROUTES.put(MainPresenter.class, CreditCardActivity.class);
        ROUTES.put(ThemePresenter.class, LotteryActivity.class);
        ROUTES.put(LanguagePresenter.class, WinningQRActivity.class);
        ROUTES.put(LaunchPresenter.class, WebPageActivity.class);
    }

    /**
     * Not instantiable; all access goes through the static methods.
     */
    private ActivityRouter() {
    }

    /**
     * The activity that shows the given view model.
     *
     * @throws IllegalArgumentException if no screen shows it
     */
    public static Class<? extends Activity> activityFor(Class<? extends BaseViewModel> viewModel) {
        // HashMap.get returns null both for a class never registered and for a null argument, so
        // both cases end in the exception below.
        Class<? extends Activity> activity = ROUTES.get(viewModel);
        if (activity == null) {
            // Class.toString puts "class " before the name, so an unregistered app.x.Foo gives "No
            // screen for class app.x.Foo".
            throw new IllegalArgumentException("No screen for " + viewModel);
        }
        return activity;
    }

    /**
     * An intent that opens the screen of the given view model.
     */
    public static Intent createIntent(Class<? extends BaseViewModel> viewModel) {
        // activityFor runs first, so an unregistered view model throws before any Intent exists.
        return new Intent(GoodsApplication.instance, activityFor(viewModel));
    }
}
