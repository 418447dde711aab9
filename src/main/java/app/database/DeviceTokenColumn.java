package app.database;

public final class DeviceTokenColumn extends z1.b_2 {
    public DeviceTokenColumn(z1.g_2 table) {
        super(table, "deviceToken");
    }

    /**
     * Reads CartLine.deviceToken. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        CartLine orderFunction = (CartLine) entity;
        return orderFunction.deviceToken;
    }
}
