package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.List;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

import app.database.ConcertRecord;

/**
 * One instance serves both roles over the same items list: accept hands each ConcertRecord with
 * items to collectConcertRecord, and subscribe passes items to storeList.
 */
public final class GoodsListSubscriber implements SingleOnSubscribe, Consumer {
  public final GoodsRepository repository;
  public final List items;

  public GoodsListSubscriber(GoodsRepository repository, List items) {
    this.repository = repository;
    this.items = items;
  }

  @Override public void accept(Object obj) {
    GoodsRepository.collectConcertRecord(repository, items, (ConcertRecord) obj);
  }

  @Override public void subscribe(SingleEmitter singleEmitter) {
    GoodsRepository.storeList(repository, items, singleEmitter);
  }
}
