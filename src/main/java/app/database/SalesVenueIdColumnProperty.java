/*
 * Maps column sales_venue_id: getValue casts the object to GoodsImageInfo and returns its
 * thumbnailName field.
 */
package app.database;

public final class SalesVenueIdColumnProperty extends orm.Column {
    public SalesVenueIdColumnProperty(orm.Table table) {
        super(table, "sales_venue_id");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((GoodsImageInfo) obj).thumbnailName;
    }
}
