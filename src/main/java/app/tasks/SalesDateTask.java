/*
 * Builds venue sales-date views from the local database for ConcertRepository. mode 0 loads the
 * stored concert stage's venues, sorts them with KeyedComparator over the ascending list of all
 * sales dates, and maps each through apply on a copy of this class to get a text of date ranges.
 * Other modes emit each venue paired with its own date rows. Both modes read the concert stage row
 * first and still emit a result, without failing, when it is absent.
 */
package app.tasks;

import io.reactivex.Observable;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.functions.Function;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.config.ResultType;
import app.data.ProductGroupResult;
import app.data.StatusItemList;
import app.database.GoodsItem;
import app.database.GoodsSalesDateQueryBuilder;
import app.database.GoodsSalesVenueQuery;
import app.database.SalesVenueData;
import app.database.SerializedEvent;
import util.DateFormats;

public final class SalesDateTask implements SingleOnSubscribe, Function {
  public final int mode;

  public final ConcertRepository owner;

  /**
   * Turns one venue's dates, sorted ascending, into one text. Dates on the same or consecutive
   * days merge into a range, and a gap of two or more days starts a new entry after the list
   * separator. E.g. days 1, 2, 3 and 7: diffs 0, 1, 1 keep the range open, and the gap of 4 before
   * day 7 closes it as 1 to 3 and appends 7. The final range is closed after the loop, and 7 alone
   * adds nothing more.
   */
  @Override public final Object apply(Object input) {
    ConcertRepository concert = owner;
    SalesVenueData venue = (SalesVenueData) input;
    GoodsSalesDateQueryBuilder dateQuery = concert.database.selectFromGoodsSalesDate();
    dateQuery.whereSalesVenueId(venue.salesVenueId);
    dateQuery.orderAscending();
    ArrayList<GoodsItem> scheduleList = (ArrayList) dateQuery.toList();
    // get(0) throws IndexOutOfBoundsException for a venue without sales dates. Single.create
    // catches it and the mode 0 Single fails with it.
    GoodsItem previous = scheduleList.get(0);
    StringBuilder builder = new StringBuilder();
    String rangeStart = DateFormats.formatDate(previous.createdAt);
    builder.append(DateFormats.formatDate(Long.valueOf(previous.createdAt)));
    // The loop starts with the first element itself, so its first pass compares a date with itself
    // and gives a difference of 0.
    for (GoodsItem item : scheduleList) {
      long previousDate = previous.createdAt;
      long currentDate = item.createdAt;
      long dayDiff = 0L;
      try {
        Date from = DateFormats.toDate(previousDate);
        Date to = DateFormats.toDate(currentDate);
        // Both times are formatted to yyyyMMdd and parsed back, dropping the time of day. So 23:00
        // on one day and 01:00 on the next differ by one day, not zero.
        DateFormat format = DateFormats.getFormat("yyyyMMdd");
        Date fromDay = format.parse(format.format(from));
        // A parse failure leaves dayDiff at 0, which merges the date into the current range.
        dayDiff = (format.parse(format.format(to)).getTime() - fromDay.getTime()) / 86400000L;
      } catch (Exception e) {
      }
      // a gap of two or more days closes the current range and starts a new one
      if (dayDiff >= 2L) {
        String rangeEnd = DateFormats.formatDate(previous.createdAt);
        // A range whose end formats the same as its start is written as a single date.
        if (!Objects.equals(rangeEnd, rangeStart)) {
          builder.append("\u301c");
          builder.append(rangeEnd);
        }
        builder.append("\u3001");
        builder.append(DateFormats.formatDate(Long.valueOf(item.createdAt)));
        rangeStart = DateFormats.formatDate(item.createdAt);
      }
      previous = item;
    }
    String rangeEnd = DateFormats.formatDate(previous.createdAt);
    if (!Objects.equals(rangeEnd, rangeStart)) {
      builder.append("\u301c");
      builder.append(rangeEnd);
    }
    return new StatusItemList.StatusItem(venue, builder.toString());
  }

  @Override public final void subscribe(SingleEmitter emitter) {
    ProductGroupResult result;
    ConcertRepository concert;
    SingleEmitter subscriber;
    List<ProductGroupResult.ProductGroup> groups;
    switch (mode) {
      case 0:
        concert = owner;
        subscriber = emitter;
        Objects.requireNonNull(concert);
        StatusItemList itemList = new StatusItemList(new ArrayList<>());
        // valueOrNull gives one stage row or null; with null, itemList is emitted with no status
        // set and its empty items list.
        SerializedEvent concertStage = (SerializedEvent)concert.database.selectFromConcertStage().valueOrNull();
        if(concertStage != null) {
          GoodsSalesVenueQuery venueQuery = concert.database.selectFromGoodsSalesVenue();
          venueQuery.whereConcertStageId(concertStage.id);
          List<SalesVenueData> venueList = venueQuery.toList();
          GoodsSalesDateQueryBuilder dateQuery = concert.database.selectFromGoodsSalesDate();
          dateQuery.orderAscending();
          // This list holds every sales date across all venues, not only this stage's, and is only
          // used for ordering.
          List<GoodsItem> scheduleList = dateQuery.toList();
          // build display items for chronological view
          List list = (List) Observable.fromArray(venueList.toArray(new SalesVenueData[venueList.size()]))
                  .sorted(new KeyedComparator(scheduleList, 2))
                  .map(new SalesDateTask(concert, 2))
                  .toList()
                  .blockingGet();
          itemList.status = ResultType.Success;
          itemList.items = list;
        }
        subscriber.onSuccess(itemList);
        break;
      default:
        concert = owner;
        subscriber = emitter;
        // Without a concert stage the result carries false with null stage and groups, whereas
        // mode 0 emits an empty list.
        SerializedEvent concertStageState = (SerializedEvent)concert.database.selectFromConcertStage().valueOrNull();
        if(concertStageState != null) {
          GoodsSalesVenueQuery venueQuery = concert.database.selectFromGoodsSalesVenue();
          venueQuery.whereConcertStageId(concertStageState.id);
          List<SalesVenueData> venueList = venueQuery.toList();
          // make groups of date items each venue
          groups = new ArrayList<>();
          for (SalesVenueData venue : venueList) {
            // One query per venue. orderAscending is not called here, unlike in apply, so the
            // dates keep the query's default order.
            GoodsSalesDateQueryBuilder dateQuery = concert.database.selectFromGoodsSalesDate();
            dateQuery.whereSalesVenueId(venue.salesVenueId);
            List<GoodsItem> scheduleList = dateQuery.toList();
            groups.add(new ProductGroupResult.ProductGroup(venue, scheduleList));
          }
          result = new ProductGroupResult(true, concertStageState, groups);
        } else {
          result = new ProductGroupResult(false, null, null);
        }
        subscriber.onSuccess(result);
    }
  }

  public SalesDateTask(ConcertRepository owner, int i) {
    this.mode = i;
    this.owner = owner;
  }
}
