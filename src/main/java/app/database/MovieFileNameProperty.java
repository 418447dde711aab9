/*
 * Column movieFileName takes its value from Movie.movieFileName; any other entity fails the cast.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class MovieFileNameProperty extends Column {
  public MovieFileNameProperty(Table table) {
    super(table, "movieFileName");
  }

  @Override
  public final Object getValue(final Object entity) {
    return ((Movie) entity).movieFileName;
  }
}
