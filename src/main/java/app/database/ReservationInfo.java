/*
 * Plain row object. The MenuItem2 constructor copies function, order, url, title, subtitle, icon
 * and icon color into adultCount, childCount, date, time, venueName, seatCount and memo; menuId is
 * not set and stays 0.
 */
package app.database;

import app.model.ConcertConfig;

public final class ReservationInfo {
   public int menuId;
   public int adultCount;
   public int childCount;
   public String date;
   public String time;
   public String venueName;
   public String memo;
   public int seatCount;

   public ReservationInfo() {
   }

   public ReservationInfo(ConcertConfig.MenuItem2 source) {
      this.adultCount = source.getFunction();
      this.childCount = source.getOrder();
      this.date = source.getUrl();
      this.time = source.getTitle();
      this.venueName = source.getSubtitle();
      this.seatCount = source.getIcon();
      this.memo = source.getIconColor();
   }
}
