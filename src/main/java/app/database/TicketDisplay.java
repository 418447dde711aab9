package app.database;

/**
 * Entity class for the TicketDisplay table.
 */
public final class TicketDisplay {

    /**
     * Boxed, so a new instance holds null here rather than 0.
     */
    public Integer ticketId;

    public String qrCodeData;

    public String targetDate;

    public String color;

    public boolean enabled;
}
