package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

import app.database.ConcertRecord;
import app.database.QrCodeItem;

/**
 * One instance serves both roles over the same items list: accept hands each ConcertRecord with
 * items to addGoodsImagesToList, and subscribe passes items to checkSoldOutGoods.
 */
public final class GoodsListSubscriber implements SingleOnSubscribe, Consumer {
  public final GoodsRepository repository;
  public final List items;

  public GoodsListSubscriber(GoodsRepository repository, List items) {
    this.repository = repository;
    this.items = items;
  }

  @Override public void accept(Object obj) throws Exception {
    repository.addGoodsImagesToList(items, (ConcertRecord) obj);
  }

  @Override public void subscribe(SingleEmitter singleEmitter) {
    repository.checkSoldOutGoods((List<QrCodeItem>) items).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
  }
}
