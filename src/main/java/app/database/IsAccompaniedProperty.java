package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `isAccompanied`. getValue returns TicketDisplay.enabled and accepts only TicketDisplay
 * objects.
 */
public final class IsAccompaniedProperty extends Column {
    public IsAccompaniedProperty(Table schema) {
        super(schema, "isAccompanied");
    }

    @Override
    public final Object getValue(Object obj) {
        TicketDisplay ticketDisplay = (TicketDisplay) obj;
        return ticketDisplay.enabled;
    }
}
