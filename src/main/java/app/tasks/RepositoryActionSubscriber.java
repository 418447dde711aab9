package app.tasks;

import app.config.InfoMenuType;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

/**
 * Single source for the info menu: mode 0 loads it and any other mode refreshes it; the repository
 * call receives the emitter and delivers the result.
 */
public final class RepositoryActionSubscriber implements SingleOnSubscribe {
  public final int mode;
  public final GoodsRepository repository;
  public final InfoMenuType request;

  public RepositoryActionSubscriber(GoodsRepository repository, InfoMenuType request, int mode) {
    this.mode = mode;
    this.repository = repository;
    this.request = request;
  }

  @Override public void subscribe(SingleEmitter singleEmitter) {
    switch (mode) {
      case 0:
        GoodsRepository.loadInfoMenu(repository, request, singleEmitter);
        break;
      default:
        GoodsRepository.refreshInfoMenu(repository, request, singleEmitter);
        break;
    }
  }
}
