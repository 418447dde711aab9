package app.database;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Column "delay" on Movie, whose value is a list of floats.
 */
public final class DelayColumn extends z1.b_2<Movie, List<Float>> {
    public DelayColumn(z1.g_2<Movie> table, Type type) {
        super(table, "delay");
    }
    @Override
    public List<Float> c(Movie entity) {
        return entity.delay;
    }
}
