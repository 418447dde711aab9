/*
 * Column movieUpdateDate returns Movie.movieUpdateDate boxed as a Long; any other entity fails the
 * cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class MovieUpdateDateProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((Movie) entity).movieUpdateDate;
  }

  public MovieUpdateDateProperty(Table table) {
    super(table, "movieUpdateDate");
  }
}
