package app.database;

import app.model.ConcertConfig;

import java.io.Serializable;

public final class SerializedEvent implements Serializable {
   public long capacity;
   public String category;
   public long closingTime;
   public long endTime;
   public String detailUrl;
   public String date;
   public long id;
   public String imageUrl;
   public boolean isEnabled;
   public long number;
   public long openingTime;
   public long price;
   public long sequence;
   public long startTime;
   public String title;
   public String venueName;
   public long timestamp;

   public SerializedEvent() {
   }

   /**
    * Image file names go into category, imageUrl and detailUrl, and their update dates go into
    * capacity, price and sequence. id, number and timestamp are not set and stay 0.
    */
   public SerializedEvent(ConcertConfig.ConcertStage source) {
      this.title = source.getConcertStageId();
      this.venueName = source.getTourTitle();
      this.date = source.getTourId();
      this.startTime = source.getStartDate();
      this.endTime = source.getEndDate();
      this.openingTime = source.getPublishStartDatetime();
      this.closingTime = source.getPublishEndDatetime();
      this.category = source.getBeforeImageFileName();
      this.imageUrl = source.getCheckinImageFileName();
      this.detailUrl = source.getAfterImageFileName();
      this.capacity = source.getBeforeImageUpdateDate();
      this.price = source.getCheckinImageUpdateDate();
      this.sequence = source.getAfterImageUpdateDate();
      this.isEnabled = source.isDoPublishGoodsWithoutCheckin();
   }
}
