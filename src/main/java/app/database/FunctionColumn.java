package app.database;

public final class FunctionColumn extends z1.b_2 {
    public FunctionColumn(z1.g_2 table) {
        super(table, "function");
    }

    /**
     * Reads ReservationInfo.adultCount. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.adultCount;
    }
}
