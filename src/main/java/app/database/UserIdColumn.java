/*
 * Maps the userId column to CartLine entities; getValue casts and returns the line's userId field.
 */
package app.database;

public final class UserIdColumn extends orm.Column {
    public UserIdColumn(orm.Table table) {
        super(table, "userId");
    }

    @Override
    public final Object getValue(Object entity) {
        CartLine orderFunction = (CartLine) entity;
        return orderFunction.userId;
    }
}
