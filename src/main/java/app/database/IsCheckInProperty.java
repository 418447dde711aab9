/*
 * Column isCheckIn takes its value from CartLine.isCheckIn; any other entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class IsCheckInProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((CartLine) entity).isCheckIn;
  }

  public IsCheckInProperty(Table table) {
    super(table, "isCheckIn");
  }
}
