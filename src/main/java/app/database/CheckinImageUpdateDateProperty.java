package app.database;

import orm.Column;
import orm.Table;

/**
 * Column checkin_image_update_date takes its value from SerializedEvent.checkinImageUpdateDate;
 * other entities fail
 * the cast.
 */
public final class CheckinImageUpdateDateProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((SerializedEvent) entity).checkinImageUpdateDate;
  }

  public CheckinImageUpdateDateProperty(Table table) {
    super(table, "checkin_image_update_date");
  }
}
