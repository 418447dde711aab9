/*
 * Column sales_venue_id takes its value from GoodsItem.goodsName; GoodsSalesDateTable holds it as
 * salesVenueIdProperty.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class SalesVenueIdProperty extends Column {
  public SalesVenueIdProperty(Table table) {
    super(table, "sales_venue_id");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((GoodsItem) entity).goodsName;
  }
}
