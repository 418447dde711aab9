package app.database;

import orm.Column;
import orm.Table;

/**
 * Column after_image_update_date takes its value from SerializedEvent.afterImageUpdateDate; other
 * entities
 * fail the cast.
 */
public final class AfterImageUpdateDateProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((SerializedEvent) entity).afterImageUpdateDate;
  }

  public AfterImageUpdateDateProperty(Table table) {
    super(table, "after_image_update_date");
  }
}
