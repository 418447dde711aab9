/*
 * Column subtitle takes its value from ReservationInfo.venueName; any other entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class SubtitleProperty extends Column {
  public SubtitleProperty(Table table) {
    super(table, "subtitle");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((ReservationInfo) entity).venueName;
  }
}
