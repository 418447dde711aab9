package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `size`. c() returns Movie.size and accepts only Movie objects.
 */
public final class SizeProperty extends b_2 {
    public SizeProperty(g_2 schema) {
        super(schema, "size");
    }

    @Override
    public final Object c(Object obj) {
        Movie movie = (Movie) obj;
        return movie.size;
    }
}
