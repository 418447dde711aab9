package app.database;

public final class OrderColumn extends z1.b_2 {
    public OrderColumn(z1.g_2 table) {
        super(table, "order");
    }

    /**
     * Reads ReservationInfo.childCount. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        ReservationInfo reservationFunction = (ReservationInfo) entity;
        return reservationFunction.childCount;
    }
}
