/*
 * Column isImageFileDownloadable of GoodsImage; its value is read from PurchaseRecord.isDeleted,
 * the field GoodsImageTableInfo writes to that column.
 */
package app.database;

public final class IsImageFileDownloadableColumn extends orm.Column<app.database.PurchaseRecord, Boolean> {
  public IsImageFileDownloadableColumn(orm.Table tableInfo) {
    super(tableInfo, "isImageFileDownloadable");
  }

  @Override
  public Boolean getValue(app.database.PurchaseRecord entity) {
    return entity.isDeleted;
  }
}
