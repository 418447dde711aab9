package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `id`. getValue returns Movie.id and accepts only Movie objects.
 */
public final class IdProperty extends Column {
    public IdProperty(Table schema) {
        super(schema, "id");
    }

    @Override
    public final Object getValue(Object obj) {
        Movie movie = (Movie) obj;
        return movie.id;
    }
}
