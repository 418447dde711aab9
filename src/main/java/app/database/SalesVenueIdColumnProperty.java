package app.database;

public final class SalesVenueIdColumnProperty extends z1.b_2 {
    public SalesVenueIdColumnProperty(z1.g_2 table) {
        super(table, "sales_venue_id");
    }

    /**
     * Returns thumbnailName; casting means a non-GoodsImageInfo argument throws
     * ClassCastException.
     */
    @Override
    public final Object c(Object obj) {
        return ((GoodsImageInfo) obj).thumbnailName;
    }
}
