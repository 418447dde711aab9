package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `size`. getValue returns Movie.size and accepts only Movie objects.
 */
public final class SizeProperty extends Column {
    public SizeProperty(Table schema) {
        super(schema, "size");
    }

    @Override
    public final Object getValue(Object obj) {
        Movie movie = (Movie) obj;
        return movie.size;
    }
}
