/*
 * Single RxJava consumer for the how-to screen, where mode picks how each emitted value is
 * handled: set the toolbar tag, build the manual list from a sync result, show a connection error,
 * react to a toolbar action, or open a tapped item's detail screen. The list mode subscribes a
 * mode 4 instance to the adapter's clicks, and the error dialogs use HowToDialogClickListener to
 * close the screen.
 */
package app.activity.handlers;

import android.app.AlertDialog;
import android.content.Intent;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import app.data.SyncResult;
import app.adapter.ManualAdapter;
import app.config.ResultType;
import app.event.ActionEvent;
import app.viewmodel.LineItem;
import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.HowToActivity;
import jp.pritedor.tour.presentation.view.activity.HowToDetailActivity;

public final class HowToConsumer implements Consumer {
  public final int mode;
  public final HowToActivity activity;

  public HowToConsumer(HowToActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
  }

  @Override
  public final void accept(Object o) {
    switch (mode) {
      case 0:
        activity.toolbarModel.setTag((String) o);
        return;
      case 1:
        {
          // Any non-success status takes the error branch, and the list's adapter is left as it
          // was.
          SyncResult result = (SyncResult) o;
          if (result.status == ResultType.Success) {
            ManualAdapter adapter = activity.manualAdapter = new ManualAdapter(result.sync);
            activity.binding.recyclerView.setAdapter(adapter);
            // Clicks from the new adapter reach the default branch through this mode 4 instance,
            // which opens the detail screen.
            activity.subscriptions.add(
                activity.manualAdapter.clicks.subscribe(new HowToConsumer(activity, 4)));
          } else {
            activity.showErrorDialog(
                activity.getResources().getString(R.string.dialog_title_default_error),
                activity.getString(R.string.dialog_no_internet_error),
                new HowToDialogClickListener(activity, 1));
          }
          return;
        }
      case 2:
        activity.showErrorDialog(
            activity.getResources().getString(R.string.dialog_title_default_error),
            activity.getString(R.string.dialog_no_internet_error),
            new HowToDialogClickListener(activity, 0));
        return;
      case 3:
        {
          ActionEvent event = (ActionEvent) o;
          // blockingGet makes the calling thread wait for the permission check, which runs on a
          // new thread, so this branch stalls until the check answers.
          if (event.type == 3) {
            // Show the manual dialog once before leaving, otherwise just close
            if ((Boolean) activity.presenter.notificationSource.userRepo.hasPushPermission()
                .subscribeOn(Schedulers.newThread()).blockingGet()) {
              new AlertDialog.Builder(activity, R.style.AlertDialogStyle)
                  .setMessage(R.string.manual_diaglog_message)
                  .setPositiveButton("OK", new HowToDialogClickListener(activity, 2))
                  .create().show();
              // The offline mode call is subscribed with no consumer, so its result is dropped and
              // the call is only triggered.
              activity.subscriptions.add(
                  activity.presenter.notificationSource.userRepo.isOfflineMode()
                      .subscribeOn(Schedulers.newThread()).subscribe());
            } else {
              activity.finish();
            }
          }
          return;
        }
      default:
        {
          LineItem item = (LineItem) o;
          String title = item.text;
          ArrayList<String> urls = item.lines;
          // title_param and urls_param are the extra keys handed to the detail screen, which must
          // read the same keys.
          Intent intent = new Intent(activity, HowToDetailActivity.class);
          intent.putExtra("title_param", title);
          intent.putStringArrayListExtra("urls_param", urls);
          activity.startActivity(intent);
          return;
        }
    }
  }
}
