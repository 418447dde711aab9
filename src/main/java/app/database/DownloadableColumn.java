/*
 * Maps SalesVenueData's downloadable flag to the is_goods_images_downloadable column, which
 * GoodsSalesVenueTable stores as 1 or 0.
 */
package app.database;

public final class DownloadableColumn extends orm.Column<SalesVenueData, Boolean> {
    public DownloadableColumn(orm.Table<SalesVenueData> table) {
        super(table, "is_goods_images_downloadable");
    }

    @Override
    public Boolean getValue(SalesVenueData entity) {
        return entity.downloadable;
    }
}
