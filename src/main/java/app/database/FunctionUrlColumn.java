package app.database;

public final class FunctionUrlColumn extends z1.b_2 {
    public FunctionUrlColumn(z1.g_2 table) {
        super(table, "url");
    }

    /**
     * Reads ReservationInfo.date. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.date;
    }
}
