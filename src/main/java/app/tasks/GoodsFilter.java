/*
 * Predicate that compares one stored string against a field of the tested item, with mode choosing
 * both the item type and the comparison. Modes 0 to 4 and 10 delegate to static match helpers on
 * GoodsRepository and ReadARActivity; the rest compare a goods id, category id, note, summary or
 * name directly. The item passed must be of the type the mode casts to, or test throws
 * ClassCastException.
 */
package app.tasks;

import io.reactivex.functions.Predicate;

import java.util.Objects;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;
import jp.pritedor.tour.presentation.view.activity.ReadARActivity;

import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.GoodsItem;
import app.database.Movie;
import app.database.PurchaseRecord;
import app.database.QrCodeItem;
import app.database.SalesVenueData;
import app.viewmodel.NotificationItem;

public final class GoodsFilter implements Predicate {
  public final int mode;
  public final String value;

  public GoodsFilter(String value, int mode) {
    this.mode = mode;
    this.value = value;
  }

  @Override
  public boolean test(Object obj) throws Exception {
    switch (mode) {
      case 0:
        return GoodsRepository.isSameCategory(value, (GoodsImageInfo) obj);
      case 1:
        return GoodsRepository.isSameSalesVenue(value, (SalesVenueData) obj);
      case 2:
        return GoodsRepository.isSameSalesDate(value, (GoodsItem) obj);
      case 3:
        return GoodsRepository.isSameGoodsImage(value, (PurchaseRecord) obj);
      case 4:
        return GoodsRepository.isSameGoods(value, (ConcertRecord) obj);
      case 5:
        QrCodeItem qrCodeItem = (QrCodeItem) obj;
        // Calling equals on the field requires a non-null goodsId, whereas the Objects.equals
        // modes treat a null field equal to a null value.
        return qrCodeItem.goodsId.equals(value);
      case 6:
        GoodsImageInfo goodsImageInfo2 = (GoodsImageInfo) obj;
        return goodsImageInfo2.goodsCategoryId.equals(value);
      case 7:
        PurchaseRecord purchaseRecord4 = (PurchaseRecord) obj;
        // note must be non-null here for the same reason.
        return purchaseRecord4.note.equals(value);

      case 8:
        NotificationItem item = (NotificationItem) obj;
        // Objects.equals matches when both sides are null, e.g. a null summary with a null value
        // returns true.
        return Objects.equals(item.summary, value);

      case 9:
        return Objects.equals(((QrCodeItem) obj).goodsId, this.value);
    case 10:
        return ReadARActivity.isDictionaryMatch(value, (Movie) obj);
    case 11:
        return Objects.equals(((QrCodeItem) obj).goodsId, this.value);
    case 12:
      return Objects.equals(((GoodsImageInfo) obj).goodsCategoryId, this.value);
    case 13:
      return Objects.equals(((GoodsImageInfo) obj).goodsCategoryId, this.value);
    case 14:
      return Objects.equals(((QrCodeItem) obj).goodsId, this.value);
    case 15:
        return Objects.equals(((ConcertRecord) obj).name, this.value);
    case 16:
        return Objects.equals(((ConcertRecord) obj).name, this.value);
    default:
        // Modes above 16, like modes 9, 11 and 14, compare a QrCodeItem goods id null-safely.
        return Objects.equals(((QrCodeItem) obj).goodsId, value);
    }
  }
}
