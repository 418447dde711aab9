/*
 * Either schedules a SplashActivity callback after a delay, or forwards a venue-id lookup or a
 * goods deletion from the QR code repository. The choice depends on which interface is used and on
 * kind.
 */
package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;
import jp.pritedor.tour.presentation.view.activity.SplashActivity;

public final class SplashDelayTask implements SingleOnSubscribe, Consumer {
  public final int kind;

  public final long delayMillis;

  public final Object target;

  public SplashDelayTask(Object target, long delayMillis, int kind) {
    this.kind = kind;
    this.target = target;
    this.delayMillis = delayMillis;
  }

  @Override
  public final void accept(Object p0) {
    Boolean bool = (Boolean) p0;
    SplashActivity splashActivity = (SplashActivity) this.target;
    long delayMillis = this.delayMillis;
    // The Boolean goes to CallbackTask kind 7, posted on the activity's handler after delayMillis.
    splashActivity.handler.postDelayed((Runnable)
            new CallbackTask(splashActivity, bool, 7), delayMillis);
  }

  @Override
  public final void subscribe(SingleEmitter singleEmitter) {
    switch (kind) {
      // Here delayMillis is passed on as the argument itself, not as a delay.
      case 0:
        ((QRCodeRepository) target).getSalesVenueId(delayMillis).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
      default:
        ((QRCodeRepository) target).deleteQRCodeGoods(delayMillis).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
    }
  }
}
