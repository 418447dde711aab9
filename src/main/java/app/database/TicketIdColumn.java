/*
 * Maps TicketDisplay's Integer ticketId to the ticketId column; an unset ticketId is returned as
 * null.
 */
package app.database;

/**
 * 获取ticket id的信息
 */
public final class TicketIdColumn extends orm.Column<TicketDisplay, Integer> {
    public TicketIdColumn(orm.Table<TicketDisplay> table) {
        super(table, "ticketId");
    }

    @Override
    public Integer getValue(TicketDisplay entity) {
        return entity.ticketId;
    }
}
