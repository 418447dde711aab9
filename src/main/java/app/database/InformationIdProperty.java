package app.database;

import orm.Column;
import orm.Table;

/**
 * Column informationId takes its value from AlreadyReadInformation.informationId; other entities
 * fail the cast.
 */
public final class InformationIdProperty extends Column {
  public InformationIdProperty(Table table) {
    super(table, "informationId");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((AlreadyReadInformation) entity).informationId;
  }
}
