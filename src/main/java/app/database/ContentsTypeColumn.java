package app.database;

public final class ContentsTypeColumn extends z1.b_2 {
    public ContentsTypeColumn(z1.g_2 table) {
        super(table, "contentsType");
    }

    /**
     * Reads Movie.contentsType. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        Movie movie = (Movie) entity;
        return movie.contentsType;
    }
}
