package app.tasks;

import io.reactivex.functions.Function;

import java.util.Map;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import app.database.QrCodeItem;

/**
 * Maps each QrCodeItem to text using map: as a goods log entry in mode 0, and as a QR code entry
 * in any other mode.
 */
public final class QRCodeMapper implements Function {
  public final int mode;
  public final Map map;

  public QRCodeMapper(Map map, int mode) {
    this.mode = mode;
    this.map = map;
  }

  @Override public Object apply(Object obj) {
    switch (mode) {
      case 0:
        return QRCodeRepository.formatGoodsLogEntry(map, (QrCodeItem) obj);
      default:
        return QRCodeRepository.formatQrCodeEntry(map, (QrCodeItem) obj);
    }
  }
}
