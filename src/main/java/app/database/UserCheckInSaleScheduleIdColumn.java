/*
 * Column checkInSaleScheduleId reads CartLine.checkInSaleScheduleId, which is nullable in
 * UserTable; other objects fail the cast.
 */
package app.database;

public final class UserCheckInSaleScheduleIdColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((CartLine) obj).checkInSaleScheduleId;
    }

    public UserCheckInSaleScheduleIdColumn(orm.Table family) {
        super(family, "checkInSaleScheduleId");
    }
}
