package app.database;

public final class UserIdColumn extends z1.b_2 {
    public UserIdColumn(z1.g_2 table) {
        super(table, "userId");
    }

    /**
     * Reads CartLine.userId. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        CartLine orderFunction = (CartLine) entity;
        return orderFunction.userId;
    }
}
