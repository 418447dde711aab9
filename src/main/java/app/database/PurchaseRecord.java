/*
 * Plain row object. The StageImage constructor copies the file name, update date, zoomable flag,
 * local path and local index into name, createdAt, isPaid, note and count; id and quantity stay 0.
 */
package app.database;

import app.model.ConcertConfig;

public final class PurchaseRecord {
   public int count;
   public long id;
   public boolean isDeleted;
   public boolean isPaid;
   public String name;
   public String note;
   public long quantity;
   public long createdAt;

   public PurchaseRecord() {
   }

   public PurchaseRecord(ConcertConfig.StageImage source) {
      this.name = source.getImageFileName();
      this.createdAt = source.getImageFileUpdateDate();
      this.isPaid = source.isZoomable();
      this.note = source.localImagePath;
      this.count = source.localIndex;
      this.isDeleted = false;
   }
}
