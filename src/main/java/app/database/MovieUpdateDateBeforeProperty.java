/*
 * Column movieUpdateDateBefore returns Movie.movieUpdateDateBefore boxed as a Long; any other
 * entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class MovieUpdateDateBeforeProperty extends Column {
  @Override
  public final Object getValue(final Object entity) {
    return ((Movie) entity).movieUpdateDateBefore;
  }

  public MovieUpdateDateBeforeProperty(Table table) {
    super(table, "movieUpdateDateBefore");
  }
}
