/*
 * Maps TicketDisplay's targetDate string to the targetDate column, returning the field as stored.
 */
package app.database;

public final class TargetDateColumn extends orm.Column<TicketDisplay, String> {
    public TargetDateColumn(orm.Table<TicketDisplay> table) {
        super(table, "targetDate");
    }

    @Override
    public String getValue(TicketDisplay entity) {
        return entity.targetDate;
    }
}
