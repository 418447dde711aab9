package app.database;

/**
 * Column "loop" on Movie, returned as a String.
 */
public final class LoopColumn extends z1.b_2<Movie, String> {
    public LoopColumn(z1.g_2<Movie> table) {
        super(table, "loop");
    }
    @Override
    public String c(Movie entity) {
        return entity.loop;
    }
}
