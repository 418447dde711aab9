/*
 * Maps the order column to ReservationInfo entities; getValue casts the entity and returns its
 * childCount field.
 */
package app.database;

public final class OrderColumn extends orm.Column {
    public OrderColumn(orm.Table table) {
        super(table, "order");
    }

    @Override
    public final Object getValue(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.childCount;
    }
}
