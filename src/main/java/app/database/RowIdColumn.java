/*
 * Refers to SQLite's implicit _rowid_; getValue always throws NoValueException, since
 * TicketDisplay holds no field for it.
 */
package app.database;

public final class RowIdColumn extends orm.Column<TicketDisplay, Long> {
    public RowIdColumn(orm.Table<TicketDisplay> table) {
        super(table, "_rowid_");
    }

    @Override
    public Long getValue(TicketDisplay entity) {
        throw new orm.NoValueException("Missing @PrimaryKey definition");
    }
}
