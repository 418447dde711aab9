/*
 * Groups concert records into CategoryAdapter rows as they stream through accept. Records that
 * share a venue get one header row in categories and a shared child list in childGoodsMap; records
 * without a venue become rows of their own. The caller supplies the maps and the one-element
 * counter array, and accept changes them on every call, so one set must be reused for a whole
 * pass. subscribe instead forwards a goods-list or QR log post to the emitter.
 */
package app.tasks;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import jp.pritedor.tour.data.repository.impl.QRCodeRepository;

import app.adapter.CategoryAdapter;
import app.config.DisplayUtils;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.PurchaseRecord;
import app.viewmodel.ViewState;

public final class ShowRecordCollector implements SingleOnSubscribe, Consumer {
  public final int kind;

  /**
   * A one-element array, so the running group number can change across accept calls. It rises by
   * one for each row added to categories.
   */
  public final Object counter;

  public final Object groups;

  public final Object indexById;

  public final Object items;

  public final Object knownIds;

  public final Object target;

  public ShowRecordCollector(Object target, Object knownIds, Object counter, Object groups, Object indexById, Object items, int kind) {
    this.kind = kind;
    this.target = target;
    this.knownIds = knownIds;
    this.counter = counter;
    this.groups = groups;
    this.indexById = indexById;
    this.items = items;
  }

  @Override
  public final void accept(Object p0) {
    CategoryAdapter categoryAdapter = (CategoryAdapter) this.target;
    Map<String, Integer> knownIds = (Map)this.knownIds;
    int[] counter = (int[])this.counter;
    List<PurchaseRecord> groups = (List)this.groups;
    Map<String, Integer> indexById = (Map)this.indexById;
    List<GoodsImageInfo> items = (List)this.items;
    ConcertRecord record = (ConcertRecord) p0;
    Objects.requireNonNull(categoryAdapter);
    // Example: counter 0, then records A and B at venue V, then C with no venue. A maps V to key
    // 0, starts childGoodsMap[0], adds V's header and makes counter 1. B joins childGoodsMap[0]. C
    // adds its own row and makes counter 2.
    if (!DisplayUtils.isNullOrEmpty(record.venue)) {
      // The first record for a venue starts a child list keyed by the current counter, holding
      // this record and its goods filtered by name. Later records for that venue append to that
      // list.
      if (!knownIds.containsKey(record.venue)) {
        knownIds.put(record.venue, Integer.valueOf(counter[0]));
        List<PurchaseRecord> list = categoryAdapter.filterSortedItems(groups, record.name);
        ViewState viewState = new ViewState(record, list);
        ArrayList<ViewState> arrayList = new ArrayList();
        arrayList.add(viewState);
        categoryAdapter.childGoodsMap.put(Integer.valueOf(counter[0]), (List)arrayList);
      } else {
        Integer integer = (Integer)knownIds.get(record.venue);
        List<ViewState> list1 = (List)categoryAdapter.childGoodsMap.get(integer);
        List<PurchaseRecord> list2 = categoryAdapter.filterSortedItems(groups, record.name);
        ViewState viewState = new ViewState(record, list2);
        list1.add(viewState);
      }
      if (!indexById.containsKey(record.venue)) {
        // Takes the first image matching the venue through GoodsFilter kind 6, or null when none
        // matches. The header row goes into categories, and its index is remembered by venue.
        GoodsImageInfo goodsImageInfo = (GoodsImageInfo) Observable.fromArray(items.toArray(new GoodsImageInfo[0])).filter(new GoodsFilter(record.venue, 6)).blockingFirst(null);
        ViewState viewState = new ViewState(goodsImageInfo, record);
        categoryAdapter.categories.add(viewState);
        indexById.put(record.venue, Integer.valueOf(categoryAdapter.categories.indexOf(viewState)));
        counter[0] = counter[0] + 1;
      } else {
        Integer integer = (Integer)indexById.get(record.venue);
        // Later records can only turn the header's isLastPage and isFavorite on, never off.
        boolean bool = record.isPublished;
        if (bool) {
          ViewState viewState = (ViewState)categoryAdapter.categories.get(integer.intValue());
          viewState.isLastPage = bool;
          categoryAdapter.categories.set(integer.intValue(), viewState);
        }
        if (record.isHidden) {
          bool = record.isHidden;
          ViewState viewState = (ViewState)categoryAdapter.categories.get(integer.intValue());
          viewState.isFavorite = bool;
          categoryAdapter.categories.set(integer.intValue(), viewState);
        }
      }
    } else {
      List<PurchaseRecord> list = categoryAdapter.filterSortedItems(groups, record.name);
      ViewState viewState = new ViewState(record, list);
      categoryAdapter.categories.add(viewState);
      counter[0] = counter[0] + 1;
    }
  }

  @Override
  public final void subscribe(SingleEmitter singleEmitter) {
    switch (kind) {
      // In subscribe the fields carry five strings instead, passed in field order: knownIds,
      // counter, groups, indexById, items.
      case 0:
        ((QRCodeRepository) target).postGoodsListLog((String) knownIds, (String) counter, (String) groups, (String) indexById, (String) items).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
      default:
        ((QRCodeRepository) target).postQRLog((String) knownIds, (String) counter, (String) groups, (String) indexById, (String) items).subscribe(singleEmitter::onSuccess, singleEmitter::onError);
        break;
    }
  }
}
