package app.database;

/**
 * 获取ticket id的信息
 */
public final class TicketIdColumn extends z1.b_2<TicketDisplay, Integer> {
    /**
     * Column "ticketId"; the field is an Integer and may be null.
     */
    public TicketIdColumn(z1.g_2<TicketDisplay> table) {
        super(table, "ticketId");
    }

    @Override
    public Integer c(TicketDisplay entity) {
        return entity.ticketId;
    }
}
