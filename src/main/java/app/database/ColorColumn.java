/*
 * Maps TicketDisplay's color field to the "color" column; getValue returns the field directly.
 */
package app.database;

public final class ColorColumn extends orm.Column<TicketDisplay, String> {
    public ColorColumn(orm.Table<TicketDisplay> table) {
        super(table, "color");
    }

    @Override
    public String getValue(TicketDisplay entity) {
        return entity.color;
    }
}
