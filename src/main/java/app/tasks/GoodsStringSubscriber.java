package app.tasks;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

/**
 * Mode 0 reads the serial number stored for key and any other mode marks the goods key sold out;
 * the repository result is passed on to the emitter.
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
        repository.getSerialNumber(key).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
      default:
        repository.setGoodsSoldOut(key).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
    }
  }
}
