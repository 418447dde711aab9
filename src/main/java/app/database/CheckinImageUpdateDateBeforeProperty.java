package app.database;

import orm.Column;
import orm.Table;

/**
 * Column checkin_image_update_date_before takes its value from
 * SerializedEvent.checkinImageUpdateDateBefore; other
 * entities fail the cast.
 */
public final class CheckinImageUpdateDateBeforeProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((SerializedEvent) entity).checkinImageUpdateDateBefore;
  }

  public CheckinImageUpdateDateBeforeProperty(Table table) {
    super(table, "checkin_image_update_date_before");
  }
}
