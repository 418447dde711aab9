/*
 * Maps the url column to Movie entities; getValue casts and returns the movie's url field.
 */
package app.database;

public final class UrlColumn extends orm.Column {
    public UrlColumn(orm.Table table) {
        super(table, "url");
    }

    @Override
    public final Object getValue(Object entity) {
        Movie movie = (Movie) entity;
        return movie.url;
    }
}
