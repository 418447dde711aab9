/*
 * Maps the function column to ReservationInfo entities; getValue casts the entity and returns its
 * adultCount field as the value.
 */
package app.database;

public final class FunctionColumn extends orm.Column {
    public FunctionColumn(orm.Table table) {
        super(table, "function");
    }

    @Override
    public final Object getValue(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.adultCount;
    }
}
