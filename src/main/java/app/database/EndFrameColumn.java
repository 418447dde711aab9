/*
 * Exposes a Movie's endFrame as an Integer under the column name endFrame for ORM use.
 */
package app.database;

/**
 * Column "endFrame" on Movie.
 */
public final class EndFrameColumn extends orm.Column<Movie, Integer> {
    public EndFrameColumn(orm.Table<Movie> table) {
        super(table, "endFrame");
    }
    @Override
    public Integer getValue(Movie entity) {
        return entity.endFrame;
    }
}
