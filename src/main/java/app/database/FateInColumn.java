package app.database;

import java.lang.reflect.Type;

/**
 * Column "fateIn" on Movie, returned as a String.
 */
public final class FateInColumn extends z1.b_2<Movie, String> {
    public FateInColumn(z1.g_2<Movie> table, Type type) {
        super(table, "fateIn");
    }
    @Override
    public String c(Movie entity) {
        return entity.fateIn;
    }
}
