package app.database;

/**
 * Column "color" on TicketDisplay, held as a String.
 */
public final class ColorColumn extends z1.b_2<TicketDisplay, String> {
    public ColorColumn(z1.g_2<TicketDisplay> table) {
        super(table, "color");
    }

    @Override
    public String c(TicketDisplay entity) {
        return entity.color;
    }
}
