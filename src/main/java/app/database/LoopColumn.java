/*
 * Exposes a Movie's loop setting as a Boolean for the ORM, read from the entity field.
 */
package app.database;

/**
 * Column "loop" on Movie.
 */
public final class LoopColumn extends orm.Column<Movie, Boolean> {
    public LoopColumn(orm.Table<Movie> table) {
        super(table, "loop");
    }
    @Override
    public Boolean getValue(Movie entity) {
        return entity.loop;
    }
}
