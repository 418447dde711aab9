/*
 * Column zPosition reads Movie.zPosition; objects of any other type fail the cast.
 */
package app.database;

public final class ZPositionColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((Movie) obj).zPosition;
    }

    public ZPositionColumn(orm.Table family) {
        super(family, "zPosition");
    }
}
