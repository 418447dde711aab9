package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

/**
 * Mode 0 loads the entry for key and any other mode refreshes it; the repository call receives the
 * emitter and delivers the result.
 */
public final class GoodsStringSubscriber implements SingleOnSubscribe {
  public final int mode;
  public final GoodsRepository repository;
  public final String key;

  public GoodsStringSubscriber(GoodsRepository repository, String key, int mode) {
    this.mode = mode;
    this.repository = repository;
    this.key = key;
  }

  @Override public void subscribe(SingleEmitter singleEmitter) {
    switch (mode) {
      case 0:
        GoodsRepository.loadByKey(repository, key, singleEmitter);
        break;
      default:
        GoodsRepository.refreshByKey(repository, key, singleEmitter);
        break;
    }
  }
}
