/*
 * Serializable flat copy of one ConcertConfig.Goods, filled field by field by the copying
 * constructor or left blank by the no-argument one.
 */
package app.database;

import app.model.ConcertConfig;

import java.io.Serializable;

/**
 * 商品信息的可序列化记录
 */
public final class ConcertRecord implements Serializable {

    public String name;

    public String concertStageId;

    public int sortOrder;

    public String venue;

    public String address;

    public int capacity;

    public int maxTickets;

    public int soldTickets;

    public String description;

    public boolean isSelling;

    public boolean isPublished;

    public boolean isHidden;

    public String note;

    /**
     * Each getter lands in a field whose name differs from the source: the goods id goes to name,
     * the price to sortOrder, the sold-out flag to isSelling and localImagePath to note.
     */
    public ConcertRecord(ConcertConfig.Goods goods) {
        this.name = goods.getGoodsId();
        this.concertStageId = goods.getName();
        this.sortOrder = goods.getPrice();
        this.venue = goods.getGoodsCategoryId();
        this.address = goods.getDescription();
        this.capacity = goods.getSortOrderParent();
        this.maxTickets = goods.getSortOrderChild();
        this.soldTickets = goods.getPurchaseLimit();
        this.description = goods.getShortGoodsId();
        this.isSelling = goods.isSoldOut();
        this.isPublished = goods.isNewGoods();
        this.isHidden = goods.isSmartAr();
        this.note = goods.localImagePath;
    }

    /**
     * Leaves every field at its Java default: null strings, zero numbers and false flags.
     */
    public ConcertRecord() {
    }

}
