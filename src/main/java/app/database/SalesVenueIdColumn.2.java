package app.database;

/**
 * Column "sales_venue_id", the GoodsSalesVenue primary key, read from id.
 */
public final class SalesVenueIdColumn extends z1.b_2<GoodsSalesVenue, String> {
    public SalesVenueIdColumn(z1.g_2<GoodsSalesVenue> table) {
        super(table, "sales_venue_id");
    }

    @Override
    public String c(GoodsSalesVenue entity) {
        return entity.id;
    }
}
