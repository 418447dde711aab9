package app.database;

/**
 * Column "targetDate" on TicketDisplay, held as a String.
 */
public final class TargetDateColumn extends z1.b_2<TicketDisplay, String> {
    public TargetDateColumn(z1.g_2<TicketDisplay> table) {
        super(table, "targetDate");
    }

    @Override
    public String c(TicketDisplay entity) {
        return entity.targetDate;
    }
}
