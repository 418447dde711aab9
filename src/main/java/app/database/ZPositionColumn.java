package app.database;

/**
 * Column zPosition is read from Movie; other objects throw ClassCastException.
 */
public final class ZPositionColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((Movie) obj).zPosition;
    }

    public ZPositionColumn(z1.g_2 family) {
        super(family, "zPosition");
    }
}
