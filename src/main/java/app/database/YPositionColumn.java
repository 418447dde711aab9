package app.database;

/**
 * Column yPosition is read from Movie; other objects throw ClassCastException.
 */
public final class YPositionColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((Movie) obj).yPosition;
    }

    public YPositionColumn(z1.g_2 family) {
        super(family, "yPosition");
    }
}
