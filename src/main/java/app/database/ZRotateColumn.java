/*
 * Exposes a Movie's zRotate as an Integer for the ORM, read from the entity field.
 */
package app.database;

/**
 * Column "zRotate" on Movie.
 */
public final class ZRotateColumn extends orm.Column<Movie, Integer> {
    public ZRotateColumn(orm.Table<Movie> table) {
        super(table, "zRotate");
    }
    @Override
    public Integer getValue(Movie entity) {
        return entity.zRotate;
    }
}
