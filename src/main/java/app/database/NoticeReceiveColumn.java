/*
 * Maps the notice_receive column to SalesVenueData's reservable flag, which GoodsSalesVenueTable
 * stores as 1 or 0.
 */
package app.database;

public final class NoticeReceiveColumn extends orm.Column<SalesVenueData, Boolean> {
    public NoticeReceiveColumn(orm.Table<SalesVenueData> table) {
        super(table, "notice_receive");
    }

    @Override
    public Boolean getValue(SalesVenueData entity) {
        return entity.reservable;
    }
}
