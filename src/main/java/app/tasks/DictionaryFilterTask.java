/*
 * Finds dictionary entries whose cached content must be downloaded and wraps them for download.
 * mode 0 loads all Movie rows, filters them through test and maps them through apply on copies of
 * this class, then emits a FilterList. Any other mode runs ContentsUpdateTask inside a synchronous
 * database transaction. flag chooses the movie file (true) or the url content (false) in both test
 * and apply, so the filter and the map must be built with the same value.
 */
package app.tasks;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Objects;

import app.config.DisplayUtils;
import app.config.ResourceType;
import app.data.FilterList;
import app.database.Movie;
import util.ContentUrls;

public final class DictionaryFilterTask implements SingleOnSubscribe, Predicate, Function {
  public final int mode;

  public final ImageCacheRepository owner;
  public final boolean flag;

  @Override public final void subscribe(SingleEmitter sub) {
    switch (mode) {
      case 0:
        ImageCacheRepository repository = owner;
        SingleEmitter subscriber = sub;
        boolean bool = flag;
        List<Movie> results = repository.database.selectFromDictionary().toList();
        // blockingGet collects the list synchronously inside subscribe. The 1 and 2 passed as mode
        // are not read by test or apply.
        List lists = (List) Observable.fromArray(results.toArray(new Movie[results.size()]))
            .filter(new DictionaryFilterTask(repository, bool, 1))
            .map(new DictionaryFilterTask(repository, bool, 2))
            .toList()
            .blockingGet();
        // An empty dictionary still emits success with an empty list.
        subscriber.onSuccess(new FilterList(true, lists));
        break;
      default:
        ImageCacheRepository owner = this.owner;
        boolean bool1 = this.flag;
        SingleEmitter subscriber1 = sub;
        Objects.requireNonNull(owner);
        try {
          // ContentsUpdateTask also receives the emitter. Exceptions thrown by the transaction
          // reach the emitter only while it is not disposed.
          owner.database.transactionSync(new ContentsUpdateTask(owner, bool1, subscriber1));
        }catch (Exception e){
          if(!subscriber1.isDisposed()) {
            subscriber1.onError(e);
          }
        }
    }
  }

  @Override public final boolean test(Object obj) {
    ImageCacheRepository owner = this.owner;
    boolean bool1 = this.flag;
    Movie entity = (Movie) obj;
    Objects.requireNonNull(owner);
    boolean isRefreshRequired;
    // An entry needs a refresh when it has a downloadable name and either its file is missing from
    // the cache or its previous update time is older than the current one. E.g.
    // movieUpdateDateBefore 100 and movieUpdateDate 200 select it even if the file exists.
    if(bool1) {
      isRefreshRequired = (!DisplayUtils.isNullOrEmpty(entity.movieFileName) && entity.isContentDownloadable) && (!owner.isFileExisting(entity.movieFileName) || entity.movieUpdateDateBefore < entity.movieUpdateDate);
    } else {
      // For url content the cache file is looked up by ContentUrls.keyOf(url), the same key
      // deleteCachedFile uses.
      isRefreshRequired = (!DisplayUtils.isNullOrEmpty(entity.url) && entity.isContentDownloadable) && (!owner.isFileExisting(ContentUrls.keyOf(entity.url)) || entity.updateTimeBefore < entity.updateTime);
    }
    return isRefreshRequired;
  }

  @Override public final Object apply(Object obj) {
    ImageCacheRepository owner = this.owner;
    boolean bool1 = this.flag;
    FilterList.Filter modelView;
    Movie entity = (Movie) obj;
    Objects.requireNonNull(owner);
    if(bool1) {
      // The movie file name becomes a full URL through ContentUrls.buildUrl with the SmartAR
      // resource type, while url content is passed as its stored URL.
      modelView = new FilterList.Filter(ContentUrls.buildUrl(ResourceType.SmartAR, entity.movieFileName));
      modelView.value = entity;
    } else {
      modelView = new FilterList.Filter(entity.url, entity);
    }
    return modelView;
  }

  public DictionaryFilterTask(ImageCacheRepository owner, boolean bool, int i) {
    this.mode = i;
    this.owner = owner;
    this.flag = bool;
  }
}
