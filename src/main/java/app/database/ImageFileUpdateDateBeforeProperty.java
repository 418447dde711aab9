/*
 * Column image_file_update_date_before takes its value from PurchaseRecord.quantity; any other
 * entity type fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class ImageFileUpdateDateBeforeProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((PurchaseRecord) entity).quantity;
  }

  public ImageFileUpdateDateBeforeProperty(Table table) {
    super(table, "image_file_update_date_before");
  }
}
