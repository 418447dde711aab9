/*
 * Column popupMain takes its value from SettingsSnapshot.startTime; any other entity fails the
 * cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class PopupMainProperty extends Column {
  public PopupMainProperty(Table table) {
    super(table, "popupMain");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((SettingsSnapshot) entity).startTime;
  }
}
