package app.tasks;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

/**
 * Runs one completion step: completeLoad for mode 0, completeReload for mode 1, and completeUpdate
 * for any other value.
 */
public final class RepositoryTask implements Runnable {
  public final int mode;
  public final GoodsRepository repository;

  public RepositoryTask(GoodsRepository repository, int mode) {
    this.mode = mode;
    this.repository = repository;
  }

  @Override // java.lang.Runnable
  public final void run() {
    int mode = this.mode;
    if (mode == 0) {
      GoodsRepository.completeLoad(repository);
    } else if (mode == 1) {
      GoodsRepository.completeReload(repository);
    } else {
      GoodsRepository.completeUpdate(repository);
    }
  }
}
