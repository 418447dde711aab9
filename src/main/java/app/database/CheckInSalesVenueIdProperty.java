/*
 * Column checkInSalesVenueId reads its value from CartLine.checkInSalesVenueId; an entity of any
 * other class fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class CheckInSalesVenueIdProperty extends Column {
  public CheckInSalesVenueIdProperty(Table table) {
    super(table, "checkInSalesVenueId");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((CartLine) entity).checkInSalesVenueId;
  }
}
