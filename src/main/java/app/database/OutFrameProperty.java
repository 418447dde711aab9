package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `outFrame`. getValue returns Movie.outFrame and accepts only Movie objects.
 */
public final class OutFrameProperty extends Column {
    public OutFrameProperty(Table schema) {
        super(schema, "outFrame");
    }

    @Override
    public final Object getValue(Object obj) {
        Movie movie = (Movie) obj;
        return movie.outFrame;
    }
}
