/*
 * Column icon takes its value from ReservationInfo.seatCount; any other entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class IconProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((ReservationInfo) entity).seatCount;
  }

  public IconProperty(Table table) {
    super(table, "icon");
  }
}
