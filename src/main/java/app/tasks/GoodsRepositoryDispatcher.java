/*
 * Routes a mode to one of several GoodsRepository operations depending on which functional
 * interface the instance is used as. As a Consumer, modes 0 to 4 delete the matching category,
 * sales venue, sales date, goods image or goods entry, and any other mode clears concert stage
 * images; as a Predicate, mode is ignored and the goods check is applied; as a SingleOnSubscribe,
 * mode 7 forwards the menu list and any other mode forwards the goods update.
 */
package app.tasks;

import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.GoodsItem;
import app.database.PurchaseRecord;
import app.database.QrCodeItem;
import app.database.SalesVenueData;
import app.database.SerializedEvent;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

public final class GoodsRepositoryDispatcher implements Consumer, Predicate, SingleOnSubscribe {
  public final int mode;
  public final GoodsRepository repository;

  public GoodsRepositoryDispatcher(GoodsRepository repository, int mode) {
    this.mode = mode;
    this.repository = repository;
  }

  @Override public void accept(Object obj) throws Exception {
    int mode = this.mode;

    if (mode == 0) {
      repository.deleteCategoryFile((GoodsImageInfo) obj);
    } else if (mode == 1) {
      repository.deleteSalesVenueEntry((SalesVenueData) obj);
    } else if (mode == 2) {
      repository.deleteSalesDateEntry((GoodsItem) obj);
    } else if (mode == 3) {
      repository.deleteGoodsImageEntry((PurchaseRecord) obj);
    } else if (mode == 4) {
      repository.deleteGoodsEntry((ConcertRecord) obj);
    } else {
      // Any mode above 4 lands here, so obj must be a SerializedEvent.
      repository.clearConcertStageImages((SerializedEvent) obj);
    }
  }

  @Override
  public boolean test(Object obj) throws Exception {
    return repository.hasGoodsForCheck((QrCodeItem) obj);
  }

  @Override
  public void subscribe(SingleEmitter singleEmitter) {
    GoodsRepository source;
    int mode = this.mode;
    if (mode == 7) {
      // Both outcomes of the inner Single pass to the emitter; the return keeps mode 7 from also
      // starting updateGoods.
      this.repository.getMenuList().subscribe(singleEmitter::onSuccess, singleEmitter::onError);
      return;
    }
    source = this.repository;
    source.updateGoods().subscribe(singleEmitter::onSuccess, singleEmitter::onError);
  }
}
