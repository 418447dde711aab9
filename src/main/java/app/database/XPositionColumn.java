/*
 * Column xPosition reads Movie.xPosition; objects of any other type fail the cast.
 */
package app.database;

public final class XPositionColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((Movie) obj).xPosition;
    }

    public XPositionColumn(orm.Table family) {
        super(family, "xPosition");
    }
}
