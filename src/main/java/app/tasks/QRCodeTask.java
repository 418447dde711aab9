package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import app.database.QrCodeItem;

/**
 * Runs QRCodeRepository helpers. accept and test ignore kind. In subscribe, kind 0 fetches
 * the schedule id and any other kind recreates all QR codes.
 */
public final class QRCodeTask implements SingleOnSubscribe, Predicate, Consumer {
  public final int kind;

  public final QRCodeRepository owner;

  public QRCodeTask(QRCodeRepository owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void accept(Object p0) {
    this.owner.deleteQrGoodsEntry((QrCodeItem) p0);
  }

  @Override
  public final void subscribe(SingleEmitter p0) {
    switch (kind) {
      case 0:
        this.owner.getScheduleId().subscribe(p0::onSuccess, p0::onError);
        break;
      default:
        this.owner.reCreateQRCode().subscribe(p0::onSuccess, p0::onError);
        break;
    }
  }

  /**
   * Passes the item through when the repository reports it has no goods record.
   */
  @Override
  public final boolean test(Object p0) {
    return this.owner.hasNoGoodsRecord((QrCodeItem) p0);
  }
}
