/*
 * Maps the updateTimeBefore column to Movie entities; getValue casts and returns the movie's
 * updateTimeBefore field.
 */
package app.database;

public final class UpdateTimeBeforeColumn extends orm.Column {
    public UpdateTimeBeforeColumn(orm.Table table) {
        super(table, "updateTimeBefore");
    }

    @Override
    public final Object getValue(Object entity) {
        Movie movie = (Movie) entity;
        return movie.updateTimeBefore;
    }
}
