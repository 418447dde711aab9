package app.database;

/**
 * Column "is_goods_images_downloadable"; stored as 1 or 0, defaulting to 0.
 */
public final class DownloadableColumn extends z1.b_2<GoodsSalesVenue, Boolean> {
    public DownloadableColumn(z1.g_2<GoodsSalesVenue> table) {
        super(table, "is_goods_images_downloadable");
    }

    @Override
    public Boolean c(GoodsSalesVenue entity) {
        return entity.isGoodsImagesDownloadable;
    }
}
