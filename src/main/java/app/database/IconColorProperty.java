/*
 * Column iconColor takes its value from ReservationInfo.memo; any other entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class IconColorProperty extends Column {
  public IconColorProperty(Table table) {
    super(table, "iconColor");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((ReservationInfo) entity).memo;
  }
}
