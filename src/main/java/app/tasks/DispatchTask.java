package app.tasks;

import android.view.View;

import app.adapter.ListAdapter;
import app.checkin.DrawerFragment;
import app.database.ConcertStageUpdater;
import app.database.SerializedEvent;

import jp.pritedor.tour.kinkikids.R;
import jp.pritedor.tour.presentation.view.activity.CreditCardActivity;
import jp.pritedor.tour.presentation.view.activity.LotteryActivity;
import jp.pritedor.tour.presentation.view.activity.QRCodeDetailActivity;

/**
 * Runs one small action on target. The kind picks both the action and the type target is cast to,
 * so a mismatched pair fails with ClassCastException.
 */
public final class DispatchTask implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchTask(Object target, int kind){
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Copies the stage's two image update dates into the *_before date columns.
                // CallbackTask kind 0 lists a cached image again only while its stored date is
                // lower than these values, so this marks both images as current.
                ImageCacheRepository repository = ((ImageCacheRepository) target);
                SerializedEvent event = repository.database.selectFromConcertStage().valueOrNull();
                if(event != null) {
                    ConcertStageUpdater beforeUpdater = repository.database.updateConcertStage();
                    beforeUpdater.whereConcertStageId(event.id);
                    long capacity = event.beforeImageUpdateDate;
                    beforeUpdater.values.put("`before_image_update_date_before`", Long.valueOf(capacity));
                    beforeUpdater.execute();
                    ConcertStageUpdater checkinUpdater = repository.database.updateConcertStage();
                    checkinUpdater.whereConcertStageId(event.id);
                    long price = event.checkinImageUpdateDate;
                    checkinUpdater.values.put("`checkin_image_update_date_before`", Long.valueOf(price));
                    checkinUpdater.execute();
                }
                return;
            }
            case 1:
                ((ListAdapter.ViewHolder) target).view.clearAnimation();
                return;
            case 2:
                ((CreditCardActivity)target).hideProgress();
                return;
            case 3:
                ((LotteryActivity)target).hideProgress();
                return;
            case 4: {
                LotteryActivity activity = ((LotteryActivity.LotteryJsBridge)target).activity;
                activity.showProgress(activity.getString(R.string.dialog_js_progress), false);
                return;
            }
            case 5: {
                QRCodeDetailActivity activity = ((QRCodeDetailActivity.RefreshTask) target).activity;
                activity.refreshQrCode(activity.qrCodeId, null);
                return;
            }
            case 6:
                ((DrawerFragment) target).binding.scrollView.fullScroll(View.FOCUS_UP);
                return;
            // Kind 7 was the connection pool's cleanup loop and the default the web socket's writer
            // loop, both okhttp runnables that okhttp (3.14) keeps private and runs itself. No
            // caller builds these kinds, so there is nothing to run here.
            case 7:
                return;
            default:
                return;
        }
    }
}
