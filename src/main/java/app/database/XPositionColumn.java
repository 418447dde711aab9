package app.database;

/**
 * Column xPosition is read from Movie; other objects throw ClassCastException.
 */
public final class XPositionColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((Movie) obj).xPosition;
    }

    public XPositionColumn(z1.g_2 family) {
        super(family, "xPosition");
    }
}
