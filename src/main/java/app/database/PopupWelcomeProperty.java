/*
 * Column popupWelcome takes its value from SettingsSnapshot.endTime; any other entity type fails
 * the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class PopupWelcomeProperty extends Column {
  public PopupWelcomeProperty(Table table) {
    super(table, "popupWelcome");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((SettingsSnapshot) entity).endTime;
  }
}
