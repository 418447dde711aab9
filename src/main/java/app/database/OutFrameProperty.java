package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `outFrame`. c() returns Movie.outFrame and accepts only Movie objects.
 */
public final class OutFrameProperty extends b_2 {
    public OutFrameProperty(g_2 schema) {
        super(schema, "outFrame");
    }

    @Override
    public final Object c(Object obj) {
        Movie movie = (Movie) obj;
        return movie.outFrame;
    }
}
