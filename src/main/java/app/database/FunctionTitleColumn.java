/*
 * Maps the title column to ReservationInfo entities; getValue casts the entity and returns its
 * time field as the value.
 */
package app.database;

public final class FunctionTitleColumn extends orm.Column {
    public FunctionTitleColumn(orm.Table table) {
        super(table, "title");
    }

    @Override
    public final Object getValue(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.time;
    }
}
