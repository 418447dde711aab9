/*
 * Maps the url column to ReservationInfo entities; getValue casts the entity and returns its date
 * field as the value.
 */
package app.database;

public final class FunctionUrlColumn extends orm.Column {
    public FunctionUrlColumn(orm.Table table) {
        super(table, "url");
    }

    @Override
    public final Object getValue(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.date;
    }
}
