package app.database;

public final class SalesVenueIdProperty2 extends z1.b_2 {
    public SalesVenueIdProperty2(z1.g_2 table) {
        super(table, "salesVenueId");
    }

    @Override
    public final Object c(Object obj) {
        return ((NamedItem) obj).title;
    }
}
