package app.database;

/**
 * Column "trigger" on Movie, returned as a String.
 */
public final class TriggerColumn extends z1.b_2<Movie, String> {
    public TriggerColumn(z1.g_2<Movie> table) {
        super(table, "trigger");
    }
    @Override
    public String c(Movie entity) {
        return entity.trigger;
    }
}
