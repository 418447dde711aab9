/*
 * Column goodsPanelBG takes its value from SettingsSnapshot.bannerName; passing any other entity
 * type fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class GoodsPanelBgProperty extends Column {
  public GoodsPanelBgProperty(Table table) {
    super(table, "goodsPanelBG");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((SettingsSnapshot) entity).bannerName;
  }
}
