/*
 * Serializable snapshot of one concert stage. It holds the stage id, tour id and title, start and
 * end times, publish window and goods-without-checkin flag. For each of the before, checkin and
 * after images it also holds a file name, an update date and an *UpdateDateBefore date. The
 * ConcertStage constructor copies each value from the matching getter of the source, and the
 * no-argument constructor leaves every field at null, 0 or false.
 */
package app.database;

import app.model.ConcertConfig;

import java.io.Serializable;

public final class SerializedEvent implements Serializable {
   public long beforeImageUpdateDate;
   public String beforeImageFileName;
   public long publishEndDatetime;
   public long endDatetime;
   public String afterImageFileName;
   public String tourId;
   public long beforeImageUpdateDateBefore;
   public String checkinImageFileName;
   public boolean doPublishGoodsWithoutCheckin;
   public long checkinImageUpdateDateBefore;
   public long publishStartDatetime;
   public long checkinImageUpdateDate;
   public long afterImageUpdateDate;
   public long startDatetime;
   public String id;
   public String tourTitle;
   public long afterImageUpdateDateBefore;

   public SerializedEvent() {
   }

   /**
    * Copies one stage from the server. The three *UpdateDateBefore fields, the update dates of the
    * images already downloaded, are not set and stay 0.
    */
   public SerializedEvent(ConcertConfig.ConcertStage source) {
      // No value is checked for null, so the id and every file name are copied exactly as the
      // source returns them.
      this.id = source.getConcertStageId();
      this.tourTitle = source.getTourTitle();
      this.tourId = source.getTourId();
      this.startDatetime = source.getStartDate();
      this.endDatetime = source.getEndDate();
      this.publishStartDatetime = source.getPublishStartDatetime();
      this.publishEndDatetime = source.getPublishEndDatetime();
      this.beforeImageFileName = source.getBeforeImageFileName();
      this.checkinImageFileName = source.getCheckinImageFileName();
      this.afterImageFileName = source.getAfterImageFileName();
      this.beforeImageUpdateDate = source.getBeforeImageUpdateDate();
      this.checkinImageUpdateDate = source.getCheckinImageUpdateDate();
      this.afterImageUpdateDate = source.getAfterImageUpdateDate();
      this.doPublishGoodsWithoutCheckin = source.isDoPublishGoodsWithoutCheckin();
   }
}
