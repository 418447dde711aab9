/*
 * Shows the credit card pages in a WebView and answers calls from their JavaScript. onCreate locks
 * the navigation, subscribes to the navigation title and navigation action events, registers the
 * page bridge, then loads a local loading page. The pages drive the activity through
 * CreditCardDialogOwner, whose methods hand UI work to the main thread and report failures as a
 * string code through onError. The Back key on the registration page is routed to the page's
 * isInputting() check instead of plain back navigation. Stream subscriptions go into the inherited
 * subscriptions container.
 */
package jp.pritedor.tour.presentation.view.activity;

import app.activity.handlers.VersionCheckActivity;
import app.activity.handlers.CreditCardActionRunnable;
import app.activity.handlers.CreditCardCallback;
import app.activity.handlers.CreditCardClickListener;
import app.activity.handlers.CreditCardCloseRunnable;
import app.activity.handlers.CreditCardRegisterConsumer;
import app.activity.handlers.CreditCardWebViewClient;
import app.activity.handlers.DialogButtonListener;

import app.binding.CreditCardActivityBinding;

import app.config.ApiConfig;
import app.config.InfoMenuType;

import app.event.ActionEvent;

import app.module.AppComponent;

import app.tasks.CallbackTask;
import app.tasks.DispatchTask;

import app.tour.presenter.MainPresenter;
import app.tour.presenter.SettingsPresenter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import jp.pritedor.tour.GoodsApplication;
import jp.pritedor.tour.kinkikids.R;

/**
 * Hosts the card list and registration pages in a WebView. Their JavaScript calls back through
 * CreditCardDialogOwner under the name "JSInterface".
 */
public class CreditCardActivity extends VersionCheckActivity
{
  /**
   * Taken from ApiConfig; onCreate itself loads only the local loading page.
   */
  public static final String START_PAGE_URL = ApiConfig.CREDIT_CARD_LIST_URL;

  /**
   * onKeyDown compares the WebView's current URL to this value with equals, so any difference,
   * such as an added query string, skips the isInputting() check.
   */
  public static final String RETURN_PAGE_URL = ApiConfig.CREDIT_CARD_REGISTER_URL;

  @Inject
  public MainPresenter creditCardViewModel;

  @Inject
  public SettingsPresenter navigationViewModel;

  public CreditCardActivityBinding binding;

  @Override
  public final void onCreate(final Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    final AppComponent component = (AppComponent) GoodsApplication.instance.getComponent();
    // The main presenter comes from the component and SettingsPresenter is created directly, so
    // these assignments, not injection, fill the fields.
    this.creditCardViewModel = component.mainPresenter();
    this.navigationViewModel = new SettingsPresenter();
    binding = DataBindingUtil.setContentView(this, R.layout.activity_credit_card);
    binding.executePendingBindings();
    binding.setNavigationViewModel(this.navigationViewModel);
    this.navigationViewModel.setLocked(true);

    subscriptions.add(this.creditCardViewModel.repository.sessionStore.getNavigationTitle(InfoMenuType.CREDIT_CARD).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CreditCardCallback(this, 0)));

    // The cache is cleared and JavaScript enabled before any page loads. JSInterface is registered
    // before the first loadUrl because a bridge becomes visible only to pages loaded after it is
    // added.
    binding.webView.clearCache(true);
    binding.webView.getSettings().setJavaScriptEnabled(true);
    binding.webView.addJavascriptInterface(new CreditCardDialogOwner(), "JSInterface");
    binding.webView.loadUrl("file:///android_asset/loading.html");
    binding.webView.setWebViewClient(new CreditCardWebViewClient(this));

    subscriptions.add(this.navigationViewModel.eventBus.toObservable(ActionEvent.class).subscribe(new CreditCardCallback(this, 1)));
  }

  /**
   * Because setCancelable(false) is set, Back presses and outside taps leave the dialog open; only
   * the close button's listener dismisses it.
   */
  public final void showRegistrationCompleteDialog()
  {
    final AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle);
    dialog.setTitle(null);
    final String message = getString(R.string.dialog_credit_card_registration_complete);
    dialog.setMessage(message);
    dialog.setPositiveButton(R.string.dialog_close_button_title, new CreditCardClickListener(this, 0));
    final Dialog alertDialog = dialog.create();
    alertDialog.setCancelable(false);
    alertDialog.show();
  }

  /**
   * Returns true only when an active network exists and reports itself connected; it returns false
   * when there is no ConnectivityManager or no active network.
   */
  public static boolean isNetworkConnected(final CreditCardActivity creditCardActivity, final Context context)
  {
    final ConnectivityManager cm_NET = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
    if (cm_NET != null)
    {
      final NetworkInfo activeNetwork = cm_NET.getActiveNetworkInfo();
      return activeNetwork != null && activeNetwork.isConnected();
    }
    return false;
  }

  /**
   * Maps the page's error code to a message and a button listener; INVALID and EXPIRED share one
   * pair. Any other code keeps listener variant 1 with a null message. error must be non-null,
   * since equals is called on it. Nothing is shown while the activity is finishing.
   */
  public static void showErrorDialog(final CreditCardActivity creditCardActivity, final String error)
  {
    CreditCardClickListener callback = new CreditCardClickListener(creditCardActivity, 1);
    String message = null;
    if (error.equals("INVALID") || error.equals("EXPIRED"))
    {
      message = creditCardActivity.getString(R.string.dialog_credit_card_invalid);
      callback = new CreditCardClickListener(creditCardActivity, 2);
    } else if (error.equals("DELETED"))
    {
      message = creditCardActivity.getString(R.string.dialog_credit_card_deleted);
      callback = new CreditCardClickListener(creditCardActivity, 3);
    } else if (error.equals("COMMUNICATION_ERROR"))
    {
      message = creditCardActivity.getString(R.string.dialog_js_communication_error);
      callback = new CreditCardClickListener(creditCardActivity, 4);
    } else if (error.equals("SERVER_ERROR"))
    {
      message = creditCardActivity.getString(R.string.dialog_js_server_error);
      callback = new CreditCardClickListener(creditCardActivity, 5);
    } else if (error.equals("REFERENCE_ERROR"))
    {
      message = creditCardActivity.getString(R.string.dialog_credit_card_registering_error);
      callback = new CreditCardClickListener(creditCardActivity, 6);
    }
    if (!creditCardActivity.isFinishing())
    {
      creditCardActivity.showDialogOKBtn(null, message, callback);
    }
  }

  @Override
  public final void onCheckOut()
  {
    // After the base check-out handling, returns to TopActivity with check_out_key set to true,
    // clearing the activities above it and skipping the transition animation.
    super.onCheckOut();
    final Intent intent = new Intent(this, TopActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.putExtra("check_out_key", true);
    startActivity(intent);
  }

  @Override
  public final boolean onKeyDown(final int keyCode, final KeyEvent event)
  {
    // This case applies only when the WebView can go back and is showing the registration page.
    // The page's isInputting() result is then sent to checkIsInputting, and returning true stops
    // the activity from handling Back itself.
    if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack() && binding.webView.getUrl().equals(RETURN_PAGE_URL))
    {
      binding.webView.loadUrl("javascript:JSInterface.checkIsInputting(isInputting())");
      return true;
    } else
    {
      return super.onKeyDown(keyCode, event);
    }
  }

  /**
   * Exposed to page JavaScript as JSInterface. WebView calls these methods on a background thread,
   * not the main thread, which is why UI work is posted with runOnUiThread.
   */
  public final class CreditCardDialogOwner
  {
    /**
     * Lets the handler classes reach the outer activity.
     */
    public final CreditCardActivity activity = CreditCardActivity.this;

    @JavascriptInterface
    public void saveCardInfo(final String params)
    {
      // Each save attempt first resets the failure count to 0. It then sends the page's params
      // through confirmOrder on a new thread, and CreditCardRegisterConsumer variant 0 handles the
      // result on the main thread.
      creditCardViewModel.setRegistrationFailureTimes(0);
      subscriptions.add(creditCardViewModel.repository.cartStore.confirmOrder(params).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CreditCardRegisterConsumer(this, 0)));
    }

    @JavascriptInterface
    public void checkIsInputting(final boolean isOnCreditCardList)
    {
      // Receives the isInputting() value requested in onKeyDown; CreditCardCloseRunnable acts on
      // it on the main thread.
      runOnUiThread(new CreditCardCloseRunnable(this, isOnCreditCardList));
    }

    @JavascriptInterface
    public void onRegisterButtonClick()
    {
      runOnUiThread(new CreditCardActionRunnable(this, 0));
    }

    @JavascriptInterface
    public void onUpdateButtonClick()
    {
      // Connectivity is checked first; without a network only the communication-error dialog is
      // shown and no action is posted.
      if (!isNetworkConnected(CreditCardActivity.this, CreditCardActivity.this))
      {
        showDialogOKBtn(null, getString(R.string.dialog_js_communication_error), DialogButtonListener.DISMISS_A);
      } else
      {
        runOnUiThread(new CreditCardActionRunnable(this, 1));
      }
    }

    @JavascriptInterface
    public void startIndicator()
    {
      // isFinishing is checked on the calling thread, so an indicator request that arrives while
      // the screen is closing is dropped.
      if (!isFinishing())
      {
        runOnUiThread(new CreditCardActionRunnable(this, 2));
      }
    }

    @JavascriptInterface
    public void stopIndicator()
    {
      if (!isFinishing())
      {
        runOnUiThread(new DispatchTask(CreditCardActivity.this, 2));
      }
    }

    @JavascriptInterface
    public void completeUpdateCardInfo()
    {
      runOnUiThread(new CreditCardActionRunnable(this, 3));
    }

    @JavascriptInterface
    public void showConfirmClosePageDialog()
    {
      runOnUiThread(new CreditCardActionRunnable(this, 4));
    }

    @JavascriptInterface
    public void deleteCardInfo()
    {
      runOnUiThread(new CreditCardActionRunnable(this, 5));
    }

    @JavascriptInterface
    public void onError(final String error)
    {
      // The page's error code string is passed to CallbackTask together with this bridge object.
      runOnUiThread(new CallbackTask(this, error, 4));
    }

    @JavascriptInterface
    public void outputDebugLog(final String log)
    {
    }
  }
}
