/*
 * Column yPosition reads Movie.yPosition; objects of any other type fail the cast.
 */
package app.database;

public final class YPositionColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((Movie) obj).yPosition;
    }

    public YPositionColumn(orm.Table family) {
        super(family, "yPosition");
    }
}
