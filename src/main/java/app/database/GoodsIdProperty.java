/*
 * Column goods_id takes its value from PurchaseRecord.note; any other entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class GoodsIdProperty extends Column {
  public GoodsIdProperty(Table table) {
    super(table, "goods_id");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((PurchaseRecord) entity).note;
  }
}
