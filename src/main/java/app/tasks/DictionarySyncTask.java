/*
 * Runnable jobs that keep the local dictionary table and the cached files in step. mode 0 walks
 * every stored entry with ActionDispatcher, passing the entries list, then deletes the cached
 * files of each entry in that list. Any other mode replaces the table with the given remote
 * SyncStatus.ContentItem list and deletes the files of local entries that are no longer listed.
 */
package app.tasks;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import app.database.Movie;
import app.model.SyncStatus;

public final class DictionarySyncTask implements Runnable {
  public final int mode;
  public final UserRepository owner;
  public final List entries;

  @Override public final void run() {
    List items;
    switch (mode) {
      case 0:
        items = entries;
        // forEach on fromIterable without a scheduler runs synchronously, so items is read only
        // after every stored entry has been visited.
        Observable.fromIterable(owner.database.selectFromDictionary().toList()).forEach(new ActionDispatcher(owner, items, 18));
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
          Movie entity = (Movie) iterator.next();
          owner.deleteCachedFile(entity.url);
          owner.deleteCachedFile(entity.movieFileName);
        }
        return;
      default:
        // sync remote to local
        items = this.entries;
        List<Movie> items2 = owner.database.selectFromDictionary().toList();
        HashMap<String, Movie> locals = new HashMap<>();
        for(Movie movie : items2){
          // Entries are keyed by url; a later row with the same url overwrites an earlier one.
          locals.put(movie.url, movie);
        }
        // update data items
        owner.database.deleteFromDictionary().execute();
        for(SyncStatus.ContentItem item : (List<SyncStatus.ContentItem>)items){
          // carry over the local update dates of known entries
          String key = item.getDownloadUrlForApp();
          Movie localEntity = new Movie(item);
          // Remote keys from getDownloadUrlForApp are matched against local url values. A match
          // keeps the old ...Before values, so DictionaryFilterTask can still compare them with
          // the new update times. It also removes the entry so its files are not deleted below.
          if(locals.containsKey(key)){
            localEntity.updateTimeBefore = locals.get(key).updateTimeBefore;
            localEntity.movieUpdateDateBefore = locals.get(key).movieUpdateDateBefore;
            locals.remove(key);
          }
          owner.database.insertIntoDictionary(localEntity);
        }
        // remove unnecessary data
        for(Movie remoteEntity : locals.values()){
          owner.deleteCachedFile(remoteEntity.url);
          owner.deleteCachedFile(remoteEntity.movieFileName);
        }
    }
  }

  public DictionarySyncTask(UserRepository owner, List entities, int i) {
    this.mode = i;
    this.owner = owner;
    this.entries = entities;
  }
}
