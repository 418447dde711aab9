/*
 * Exposes a Movie's delay as a Double for the ORM; construction takes a table and a Type.
 */
package app.database;

import java.lang.reflect.Type;

/**
 * Column "delay" on Movie.
 */
public final class DelayColumn extends orm.Column<Movie, Double> {
    public DelayColumn(orm.Table<Movie> table, Type type) {
        super(table, "delay");
    }
    @Override
    public Double getValue(Movie entity) {
        return entity.delay;
    }
}
