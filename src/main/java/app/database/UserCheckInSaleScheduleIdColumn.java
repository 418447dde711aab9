package app.database;

/**
 * Maps the checkInSaleScheduleId column to the CartLine field of that name.
 */
public final class UserCheckInSaleScheduleIdColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((CartLine) obj).checkInSaleScheduleId;
    }

    public UserCheckInSaleScheduleIdColumn(z1.g_2 family) {
        super(family, "checkInSaleScheduleId");
    }
}
