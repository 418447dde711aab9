/*
 * Runs inside the database transaction started by MultiModeSubscriber to copy a dictionary row's
 * current timestamp into its before column: movieUpdateDate into movieUpdateDateBefore when
 * movieUpdate is set, otherwise updateTime into updateTimeBefore. Success is emitted whether or
 * not a row with the id exists.
 */
package app.tasks;

import app.config.ResultType;
import app.database.DictionaryBaseQueryBuilder;
import app.database.DictionaryQueryBuilder;
import app.database.Movie;

import io.reactivex.SingleEmitter;

public final class DictionaryUpdateTask implements Runnable {
  public final DataRepository repository;
  public final String dictionaryId;
  public final boolean movieUpdate;
  public final SingleEmitter emitter;


  public DictionaryUpdateTask(DataRepository dataSource, String dictionaryid, boolean flag, SingleEmitter observer) {
    repository = dataSource;
    dictionaryId = dictionaryid;
    movieUpdate = flag;
    emitter = observer;
  }

  @Override public void run() {
    Movie movie;
    DictionaryQueryBuilder sd = repository.database.selectFromDictionary();

    // Only the row whose id column equals dictionaryId is looked up; valueOrNull yields null when
    // none matches.
    sd.where(sd.tableInfo.idColumn, dictionaryId);
    movie = (Movie) sd.valueOrNull();

      if (movie != null) {
      DictionaryBaseQueryBuilder updater;
      if (movieUpdate) {
        updater = repository.database.updateDictionary();
        updater.where(updater.tableInfo.idColumn, dictionaryId);
        long l = movie.movieUpdateDate;

          updater.values.put("`movieUpdateDateBefore`", Long.valueOf(l));

        } else {
        updater = repository.database.updateDictionary();
        updater.where(updater.tableInfo.idColumn, dictionaryId);
        long l2 = movie.updateTime;

          updater.values.put("`updateTimeBefore`", Long.valueOf(l2));

      }
        // One before column is written per run; e.g. movieUpdate true with movieUpdateDate 1000
        // stores 1000 in movieUpdateDateBefore and leaves updateTimeBefore untouched.
        updater.execute();
    }
    emitter.onSuccess(ResultType.Success);
  }
}
