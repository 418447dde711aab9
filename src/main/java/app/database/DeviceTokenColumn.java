/*
 * Maps the deviceToken column to CartLine entities; getValue casts the entity and returns its
 * deviceToken field.
 */
package app.database;

public final class DeviceTokenColumn extends orm.Column {
    public DeviceTokenColumn(orm.Table table) {
        super(table, "deviceToken");
    }

    @Override
    public final Object getValue(Object entity) {
        CartLine orderFunction = (CartLine) entity;
        return orderFunction.deviceToken;
    }
}
