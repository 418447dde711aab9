package app.database;

/**
 * Column isImageFileDownloadable, whose value comes from entity.isDeleted.
 */
public final class IsImageFileDownloadableColumn extends z1.b_2<app.database.PurchaseRecord, Boolean> {
  public IsImageFileDownloadableColumn(z1.g_2 tableInfo) {
    super(tableInfo, "isImageFileDownloadable");
  }

  @Override
  public Boolean c(app.database.PurchaseRecord entity) {
    return entity.isDeleted;
  }
}
