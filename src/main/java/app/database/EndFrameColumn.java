package app.database;

/**
 * Column "endFrame" on Movie, returned as a String.
 */
public final class EndFrameColumn extends z1.b_2<Movie, String> {
    public EndFrameColumn(z1.g_2<Movie> table) {
        super(table, "endFrame");
    }
    @Override
    public String c(Movie entity) {
        return entity.endFrame;
    }
}
