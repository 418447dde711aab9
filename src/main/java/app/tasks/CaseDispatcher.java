/*
 * Shares one class among many small RxJava callbacks, picked by the kind number fixed in each
 * constant. subscribe reads or clears flags in GoodsApplication's passport SharedPreferences or
 * removes the cache folder. accept handles results and errors, test filters QR items, concert
 * records and notifications, and apply maps concert records. A constant behaves sensibly only in
 * the role its kind is written for. In another role the switch falls to its default and casts the
 * argument to a type it may not have, throwing ClassCastException.
 */
package app.tasks;

import android.content.SharedPreferences;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.util.Timer;

import jp.pritedor.tour.GoodsApplication;

import app.adapter.ListAdapter;
import app.config.ResultType;
import app.config.StoragePaths;
import app.data.CartState;
import app.data.LoadFlag;
import app.data.StatusInfo;
import app.data2.SessionController;
import app.database.ConcertRecord;
import app.database.QrCodeItem;
import app.event.ReloadEvent;
import util.ContentUrls;
import app.viewmodel.NotificationItem;

public final class CaseDispatcher implements SingleOnSubscribe, Consumer, Predicate, Action, Function {
  public static final CaseDispatcher RESET_WALKTHROUGH_FLAG = new CaseDispatcher(0);
  public static final CaseDispatcher WALKTHROUGH_FLAG = new CaseDispatcher(1);
  public static final CaseDispatcher FIRST_WAKE_UP_FLAG = new CaseDispatcher(2);
  public static final CaseDispatcher DELETE_LOCAL_DATA = new CaseDispatcher(3);
  public static final CaseDispatcher GOODS_RESULT_CONSUMER = new CaseDispatcher(4);
  public static final CaseDispatcher GOODS_ERROR_CONSUMER = new CaseDispatcher(5);
  public static final CaseDispatcher RESET_MANUAL_FLAG = new CaseDispatcher(6);
  public static final CaseDispatcher MANUAL_FLAG = new CaseDispatcher(7);
  public static final CaseDispatcher MANUAL_DIALOG_FLAG = new CaseDispatcher(8);
  public static final CaseDispatcher RESET_MANUAL_DIALOG_FLAG = new CaseDispatcher(9);
  public static final CaseDispatcher QR_GOODS_FILTER = new CaseDispatcher(10);
  public static final CaseDispatcher QR_GOODS_COUNT_FILTER = new CaseDispatcher(11);
  public static final CaseDispatcher FIRST_ERROR_SINK = new CaseDispatcher(12);
  public static final CaseDispatcher SECOND_ERROR_SINK = new CaseDispatcher(13);
  public static final CaseDispatcher RESET_RETRY_STATE = new CaseDispatcher(14);
  public static final CaseDispatcher STATUS_SINK = new CaseDispatcher(15);
  public static final CaseDispatcher THIRD_ERROR_SINK = new CaseDispatcher(16);
  public static final CaseDispatcher DATA_ITEM_MAPPER = new CaseDispatcher(17);
  public static final CaseDispatcher STOP_TIMER = new CaseDispatcher(18);
  public static final CaseDispatcher HAS_SUMMARY = new CaseDispatcher(19);
  public static final CaseDispatcher FAQ_ITEM_SINK = new CaseDispatcher(20);
  public static final CaseDispatcher FIRST_FLAG_SINK = new CaseDispatcher(21);
  public static final CaseDispatcher SECOND_FLAG_SINK = new CaseDispatcher(22);
  public static final CaseDispatcher VALID_QR_CODE_FILTER = new CaseDispatcher(23);
  public static final CaseDispatcher CONCERT_NAME_MAPPER = new CaseDispatcher(24);
  public static final CaseDispatcher THIRD_FLAG_SINK = new CaseDispatcher(25);
  public static final CaseDispatcher FOURTH_FLAG_SINK = new CaseDispatcher(26);
  public static final CaseDispatcher POSITIVE_COUNT_FILTER = new CaseDispatcher(27);
  public static final CaseDispatcher CART_STATE_SINK = new CaseDispatcher(28);
  public static final CaseDispatcher RESULT_CHECK = new CaseDispatcher(29);

  /**
   * Selects the branch in every interface method. The constants use 0 to 29, and any other value
   * goes to the default branches.
   */
  public final int kind;

  public CaseDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final void run() {
    // Ignores kind. It moves SessionController.retryState from 2 to 1 only once no pending ids
    // remain, and leaves every other state unchanged.
    if (SessionController.pendingIds.size() == 0 && SessionController.retryState == 2)
      SessionController.retryState = 1;
  }

  @Override
  public final void accept(Object p0) {
    switch (kind) {
      // The result and the error of the QR code rebuild are both ignored.
      case 4:
        ResultType qrResult = (ResultType) p0;
        break;
      case 5:
        Throwable qrError = (Throwable) p0;
        break;
      // Sinks like this one only cast the argument and drop it; a value of another type throws
      // ClassCastException.
      case 12:
        Throwable throwable = (Throwable) p0;
        break;
      case 13:
        throwable = (Throwable) p0;
        break;
      case 15:
        StatusInfo statusInfo = (StatusInfo) p0;
        break;
      case 16:
        throwable = (Throwable) p0;
        break;
      // The holder's timer, if any, is cancelled first, then DispatchTask kind 1 for the holder is
      // posted to the activity's UI thread.
      case 18:
        ListAdapter.ViewHolder holder = (ListAdapter.ViewHolder) p0;
        Timer timer = holder.timer;
        if (timer != null) {
          timer.cancel();
        }
        holder.activity.runOnUiThread(new DispatchTask(holder, 1));
        break;
      case 20:
        ReloadEvent reloadEvent = (ReloadEvent) p0;
        break;
      case 21:
        Boolean bool = (Boolean) p0;
        break;
      case 22:
        bool = (Boolean) p0;
        break;
      case 25:
        bool = (Boolean) p0;
        break;
      case 26:
        bool = (Boolean) p0;
        break;
      case 28:
        CartState cartState = (CartState) p0;
        break;
      // Reached by RESULT_CHECK (29) and by any kind without its own case; the argument must be a
      // ResultType.
      default:
        ResultType resultType = (ResultType) p0;
        resultType.equals(ResultType.Success);
        break;
    }
  }

  @Override
  public final void subscribe(SingleEmitter p0) {
    switch (kind) {
      // apply() saves asynchronously, so the true emitted next does not wait for the write to
      // reach disk.
      case 0:
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("is_show_walkthrough_key",
                false).apply();
        p0.onSuccess(true);
        break;
      case 1:
        // A missing key reads as true until kind 0 has stored false.
        p0.onSuccess(
                GoodsApplication.instance.getPassportPreferences().getBoolean("is_show_walkthrough_key",
                        true));
        break;
      case 2:
        // A missing key counts as true, and the flag is wrapped in a Success LoadFlag. Failures go
        // to onError, which is skipped when the subscriber has already disposed.
        try {
          SharedPreferences sharedPreferences = GoodsApplication.instance.getPassportPreferences();
          boolean bool = true;
          if (sharedPreferences.contains("FIRST_WAKE_UP_KEY"))
            bool = sharedPreferences.getBoolean("FIRST_WAKE_UP_KEY", true);
          p0.onSuccess(new LoadFlag(ResultType.Success, bool));
        } catch (Exception exception) {
          if (!p0.isDisposed()) {
            p0.onError(exception);
          }
        }
        break;
      case 3:
        // Deletes the folder at StoragePaths.CACHE_DIR when it exists and emits true either way,
        // so a missing folder is not an error.
        String path = StoragePaths.CACHE_DIR;
        File file = new File(path);
        if (file.exists()) {
          ContentUrls.deleteFile(file);
        }
        p0.onSuccess(true);
        break;
      // Kinds 6 to 9 repeat the walkthrough pattern for two other keys. Kind 6 and the default
      // branch store false and emit true; kinds 7 and 8 read their key with true as default.
      case 6:
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("is_showed_manual_key",
                false).apply();
        p0.onSuccess(true);
        break;
      case 7:
        p0.onSuccess(
                GoodsApplication.instance.getPassportPreferences().getBoolean("is_showed_manual_key",
                        true));
        break;
      case 8:
        p0.onSuccess(
                GoodsApplication.instance.getPassportPreferences().getBoolean("is_show_manual_dialog",
                        true));
        break;
      // Reached by RESET_MANUAL_DIALOG_FLAG (9) and by any kind without its own case.
      default:
        GoodsApplication.instance.getPassportPreferences().edit().putBoolean("is_show_manual_dialog",
                false).apply();
        p0.onSuccess(true);
        break;
    }
  }

  /**
   * Kind 17 passes the item through unchanged. Every other kind, such as CONCERT_NAME_MAPPER,
   * maps a ConcertRecord to its name.
   */
  @Override
  public final Object apply(Object p0) {
    switch (kind) {
      case 17:
        return p0;
    }
    return ((ConcertRecord) p0).name;
  }

  @Override
  public final boolean test(Object p0) {
    boolean bool;
    switch (kind) {
      // QR_GOODS_FILTER, QR_GOODS_COUNT_FILTER and the default keep items whose count is above
      // zero, so a count of 0 or less is dropped. POSITIVE_COUNT_FILTER (27) lands in the default.
      case 10:
        return ((QrCodeItem) p0).count > 0;
      case 11:
        return ((QrCodeItem) p0).count > 0;
      // VALID_QR_CODE_FILTER: the sold-out goods (isSelling holds the soldout_flag), whose ids
      // GoodsListActivity.filterByVenueItems then drops from the selection.
      case 23:
        return ((ConcertRecord) p0).isSelling;
      // HAS_SUMMARY keeps notifications with a non-null summary; an empty string still passes.
      case 19:
        if (((NotificationItem) p0).summary != null) {
          bool = true;
          return bool;
        }
        return false;
      default:
        return ((QrCodeItem) p0).count > 0;
    }
  }
}
