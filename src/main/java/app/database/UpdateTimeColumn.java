/*
 * Maps the updateTime column to Movie entities; getValue casts and returns the movie's updateTime
 * field.
 */
package app.database;

public final class UpdateTimeColumn extends orm.Column {
    public UpdateTimeColumn(orm.Table table) {
        super(table, "updateTime");
    }

    @Override
    public final Object getValue(Object entity) {
        Movie movie = (Movie) entity;
        return movie.updateTime;
    }
}
