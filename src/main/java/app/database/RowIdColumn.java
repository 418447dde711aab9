package app.database;

public final class RowIdColumn extends z1.b_2<TicketDisplay, Long> {
    public RowIdColumn(z1.g_2<TicketDisplay> table) {
        super(table, "_rowid_");
    }

    /**
     * Always throws: TicketDisplay has no field holding the _rowid_ value.
     */
    @Override
    public Long c(TicketDisplay entity) {
        throw new c2.a_2("Missing @PrimaryKey definition");
    }
}
