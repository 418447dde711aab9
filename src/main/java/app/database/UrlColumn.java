package app.database;

public final class UrlColumn extends z1.b_2 {
    public UrlColumn(z1.g_2 table) {
        super(table, "url");
    }

    /**
     * Reads Movie.url. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        Movie movie = (Movie) entity;
        return movie.url;
    }
}
