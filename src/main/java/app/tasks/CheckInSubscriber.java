/*
 * Reads or clears the stored user's check-in state, selected by mode. Mode 0 emits true only when
 * a user row exists and its isCheckIn flag is set; any other mode sets isCheckIn to false and
 * nulls both check-in ids on that row, then emits Success, also when no user is stored.
 */
package app.tasks;

import app.config.ResultType;
import app.database.CartLine;
import app.database.ShowFilterBuilder;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Objects;

public final class CheckInSubscriber implements SingleOnSubscribe {
  public final int mode;
  public final CheckinRepository repository;

  public CheckInSubscriber(CheckinRepository repository, int mode) {
    this.mode = mode;
    this.repository = repository;
  }

  @Override public void subscribe(SingleEmitter observer) {
    switch (mode) {
      case 0:
        CartLine cartLine = (CartLine) repository.database.selectFromUser().valueOrNull();
        // No stored user reads as not checked in, e.g. an empty user table emits false.
        observer.onSuccess(Boolean.valueOf(cartLine != null && cartLine.isCheckIn));
        break;
      default:
          // Unlike mode 0, database failures here are caught and passed to onError while the
          // subscriber is attached.
          try {
            CheckinRepository source2 = repository;
            Objects.requireNonNull(source2);
            CartLine user = (CartLine) source2.database.selectFromUser().valueOrNull();

            if (user != null) {
              ShowFilterBuilder builder = source2.database.updateUser();

              builder.whereEquals(user.userId);
              builder.values.put("`isCheckIn`", Boolean.FALSE);
              builder.values.putNull("`checkInSalesVenueId`");
              builder.values.putNull("`checkInSaleScheduleId`");
              builder.execute();
            }
            observer.onSuccess(ResultType.Success);
          } catch (Exception e) {
            // 中断処理では何もしない
            if (!observer.isDisposed()) {
              observer.onError(e);
            }
          }
        break;
    }
  }
}
