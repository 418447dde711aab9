package app.database;

/**
 * Column "zRotate" on Movie, stored and returned as a String.
 */
public final class ZRotateColumn extends z1.b_2<Movie, String> {
    public ZRotateColumn(z1.g_2<Movie> table) {
        super(table, "zRotate");
    }
    @Override
    public String c(Movie entity) {
        return entity.zRotate;
    }
}
