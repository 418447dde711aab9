/*
 * Exposes a Movie's fateIn value as a Double for the ORM; construction takes a table and a Type.
 */
package app.database;

import java.lang.reflect.Type;

/**
 * Column "fateIn" on Movie.
 */
public final class FateInColumn extends orm.Column<Movie, Double> {
    public FateInColumn(orm.Table<Movie> table, Type type) {
        super(table, "fateIn");
    }
    @Override
    public Double getValue(Movie entity) {
        return entity.fateIn;
    }
}
