package app.database;

public final class UpdateTimeColumn extends z1.b_2 {
    public UpdateTimeColumn(z1.g_2 table) {
        super(table, "updateTime");
    }

    /**
     * Reads Movie.updateTime. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        Movie movie = (Movie) entity;
        return movie.updateTime;
    }
}
