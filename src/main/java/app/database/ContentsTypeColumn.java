/*
 * Maps the contentsType column to Movie entities; getValue returns the entity's contentsType
 * field.
 */
package app.database;

public final class ContentsTypeColumn extends orm.Column {
    public ContentsTypeColumn(orm.Table table) {
        super(table, "contentsType");
    }

    @Override
    public final Object getValue(Object entity) {
        Movie movie = (Movie) entity;
        return movie.contentsType;
    }
}
