/*
 * Plain holder for one sales schedule, filled from a ConcertConfig.SalesSchedule or left empty for
 * other code to populate field by field.
 */
package app.database;

import app.model.ConcertConfig;

/**
 * 商品销售日程的信息类
 */
public final class GoodsItem {

    public String sortKey;
    public String id;
    public boolean showSalesEndtimeFlag;
    public String serialNumber;
    public boolean isLimited;
    public Integer groupId;
    public String isSoldOut;
    public boolean isVisible;
    public long createdAt;
    public String goodsName;
    public boolean isArchived;
    public long startDatetime;
    public long endDatetime;
    public Long publishStart;
    public Long publishEnd;
    public Long updatedAt;
    public String remark;


    /**
     * Field names do not follow the schedule getters: the sales date goes to createdAt, the
     * opening time to updatedAt, the check-in window to startDatetime and endDatetime, the sales
     * window to publishStart and publishEnd, and the background color to sortKey.
     */
    public GoodsItem(ConcertConfig.SalesSchedule schedule) {
        this.id = schedule.getSalesScheduleId();
        this.createdAt = schedule.getSalesDate();
        this.updatedAt = schedule.getOpeningTime();
        this.startDatetime = schedule.getStartCheckinTime();
        this.endDatetime = schedule.getEndCheckinTime();
        this.publishStart = schedule.getSalesStartTime();
        this.publishEnd = schedule.getSalesEndTime();
        this.isVisible = schedule.isPresales();
        this.goodsName = schedule.localLabel;
        this.groupId = schedule.getGroupId();
        // serialNumber has no schedule source and stays null here.
        this.serialNumber = null;
        this.showSalesEndtimeFlag = schedule.isShowSalesEndTime();
        this.isSoldOut = schedule.getSalesName();
        this.isLimited = schedule.isScheduleCanceled();
        this.remark = schedule.getMessageWhenCanceled();
        this.isArchived = schedule.isUseBackgroundColor();
        this.sortKey = schedule.getBackgroundColor();
    }

    /**
     * Every field keeps its Java default, so the boxed ones such as groupId, publishStart,
     * publishEnd and updatedAt start as null.
     */
    public GoodsItem() {
    }

}
