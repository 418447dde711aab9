/*
 * Exposes a Movie's trigger as an Integer for the ORM, read from the entity field.
 */
package app.database;

/**
 * Column "trigger" on Movie.
 */
public final class TriggerColumn extends orm.Column<Movie, Integer> {
    public TriggerColumn(orm.Table<Movie> table) {
        super(table, "trigger");
    }
    @Override
    public Integer getValue(Movie entity) {
        return entity.trigger;
    }
}
