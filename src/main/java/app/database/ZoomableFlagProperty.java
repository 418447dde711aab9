/*
 * Column zoomable_flag takes its value from PurchaseRecord.isPaid; any other entity fails the
 * cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class ZoomableFlagProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((PurchaseRecord) entity).isPaid;
  }

  public ZoomableFlagProperty(Table table) {
    super(table, "zoomable_flag");
  }
}
