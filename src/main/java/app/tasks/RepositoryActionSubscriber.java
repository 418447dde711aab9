package app.tasks;

import app.config.InfoMenuType;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

/**
 * Single source for the info menu: mode 0 reads its icon color and any other mode its navigation
 * title; the repository result is passed on to the emitter.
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
        repository.getIconColor(request).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
      default:
        repository.getNavigationTitle(request).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
    }
  }
}
