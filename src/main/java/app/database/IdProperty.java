package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `id`. c() returns Movie.id and accepts only Movie objects.
 */
public final class IdProperty extends b_2 {
    public IdProperty(g_2 schema) {
        super(schema, "id");
    }

    @Override
    public final Object c(Object obj) {
        Movie movie = (Movie) obj;
        return movie.id;
    }
}
