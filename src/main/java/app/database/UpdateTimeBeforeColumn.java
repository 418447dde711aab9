package app.database;

public final class UpdateTimeBeforeColumn extends z1.b_2 {
    public UpdateTimeBeforeColumn(z1.g_2 table) {
        super(table, "updateTimeBefore");
    }

    /**
     * Reads Movie.updateTimeBefore. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        Movie movie = (Movie) entity;
        return movie.updateTimeBefore;
    }
}
