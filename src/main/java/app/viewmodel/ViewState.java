/*
 * Collects the data that a page or thumbnail view shows. It is filled either from a concert record
 * with its purchase records, or from a goods image with a concert record. Several fields take
 * values from sources with different names, so these constructors define what each field holds.
 */
package app.viewmodel;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.activity.handlers.SwitchCallback;
import app.tasks.ItemComparator;
import app.config.GoodsListType;
import app.database.ConcertRecord;
import app.database.GoodsImageInfo;
import app.database.PurchaseRecord;

public final class ViewState {
    public String bookTitle = "";
    public String sectionTitle = "";
    public ArrayList<Section> items = new ArrayList<>();
    public Boolean isFirstPage = false;
    public Boolean isLastPage = false;
    public String label = "";
    public Boolean isFavorite = false;
    public String imageUrl = "";
    public int position = 0;
    public int currentPage = 0;
    public int pageCount = 0;
    public Boolean isLoading = false;

    public ViewState(ConcertRecord concertRecord, List<PurchaseRecord> records) {
        this.bookTitle = concertRecord.name;
        this.sectionTitle = "";
        // The records are sorted by ItemComparator.ORDER_BY_SEQUENCE and each is passed to a
        // SwitchCallback built with this state; with no scheduler this runs at once, before the
        // fields below are assigned.
        Observable.fromArray(records.toArray(new PurchaseRecord[records.size()]))
                .sorted(ItemComparator.ORDER_BY_SEQUENCE)
                .forEach(new SwitchCallback(this, concertRecord, 7));
        this.isFirstPage = concertRecord.isSelling;
        this.isLastPage = concertRecord.isPublished;
        this.label = concertRecord.address;
        this.isFavorite = concertRecord.isHidden;
        this.imageUrl = concertRecord.concertStageId;
        this.position = concertRecord.sortOrder;
        this.currentPage = 0;
        // pageCount, which bounds paging in the view models, is the record's soldTickets count.
        this.pageCount = concertRecord.soldTickets;
        this.isLoading = false;
    }

    public ViewState(GoodsImageInfo goodsImageInfo, ConcertRecord concertRecord) {
        this.sectionTitle = goodsImageInfo.goodsCategoryId;
        // The list holds one disabled Category section titled with the image file name; bookTitle
        // keeps its empty default.
        this.items = new ArrayList<Section>(Arrays.asList(new Section(goodsImageInfo.imageFileName, false, GoodsListType.Category)));
        this.isFirstPage = false;
        this.isLastPage = concertRecord.isPublished;
        this.label = "";
        this.isFavorite = concertRecord.isHidden;
        this.imageUrl = goodsImageInfo.imageUrl;
        this.position = concertRecord.sortOrder;
        this.currentPage = 0;
        // With pageCount 0, paging can only stay on page 0.
        this.pageCount = 0;
        this.isLoading = false;
    }

    public ViewState() {
    }

}
