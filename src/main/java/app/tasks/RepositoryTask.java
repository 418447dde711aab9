package app.tasks;

import jp.pritedor.tour.data.repository.impl.GoodsRepository;

/**
 * Runs one clearing step of the repository: category images for mode 0, concert stages for mode
 * 1, and goods images for any other value.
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
      repository.clearCategoryImages();
    } else if (mode == 1) {
      repository.removeConcertStageAsync();
    } else {
      repository.clearGoodsImages();
    }
  }
}
