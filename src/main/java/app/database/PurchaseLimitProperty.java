/*
 * Column purchase_limit takes its value from ConcertRecord.soldTickets, matching slot 6 in
 * GoodsTable.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class PurchaseLimitProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((ConcertRecord) entity).soldTickets;
  }

  public PurchaseLimitProperty(Table table) {
    super(table, "purchase_limit");
  }
}
