/*
 * Column short_goods_id takes its value from ConcertRecord.description, matching slot 7 in
 * GoodsTable.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class ShortGoodsIdProperty extends Column {
  public ShortGoodsIdProperty(Table table) {
    super(table, "short_goods_id");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((ConcertRecord) entity).description;
  }
}
