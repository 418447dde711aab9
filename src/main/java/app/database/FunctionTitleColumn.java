package app.database;

public final class FunctionTitleColumn extends z1.b_2 {
    public FunctionTitleColumn(z1.g_2 table) {
        super(table, "title");
    }

    /**
     * Reads ReservationInfo.time. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.time;
    }
}
