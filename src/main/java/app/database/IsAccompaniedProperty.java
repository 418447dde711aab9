package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `isAccompanied`. c() returns TicketDisplay.enabled and accepts only TicketDisplay objects.
 */
public final class IsAccompaniedProperty extends b_2 {
    public IsAccompaniedProperty(g_2 schema) {
        super(schema, "isAccompanied");
    }

    @Override
    public final Object c(Object obj) {
        TicketDisplay ticketDisplay = (TicketDisplay) obj;
        return ticketDisplay.enabled;
    }
}
