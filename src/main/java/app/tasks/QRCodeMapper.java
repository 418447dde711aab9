/*
 * Maps a QrCodeItem to a text line of the form description,count, looking up the ConcertRecord for
 * its goods id in the given map; both mode branches build the same string.
 */
package app.tasks;

import io.reactivex.functions.Function;

import java.util.Map;

import app.database.ConcertRecord;
import app.database.QrCodeItem;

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
        // e.g. description Tee and count 2 give "Tee,2"; a goods id missing from the map yields
        // null and throws NullPointerException.
        return ((ConcertRecord) map.get(((QrCodeItem) obj).goodsId)).description + "," + ((QrCodeItem) obj).count;
      default:
        return ((ConcertRecord) map.get(((QrCodeItem) obj).goodsId)).description + "," + ((QrCodeItem) obj).count;
    }
  }
}
