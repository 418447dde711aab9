package app.database;

/**
 * Query builder for PurchaseRecord rows that always targets the given GoodsImageTableInfo.
 */
public final class ImageFileQueryBuilder extends h2.b_2<PurchaseRecord, ImageFileQueryBuilder> {
    public final GoodsImageTableInfo imageFileTable;

    public ImageFileQueryBuilder(h2.d_2 connection, GoodsImageTableInfo table) {
        super(connection);
        this.imageFileTable = table;
    }

    /**
     * The copy shares the table reference, so clones query the same table.
     */
    public ImageFileQueryBuilder(ImageFileQueryBuilder other) {
        super(other);
        this.imageFileTable = other.imageFileTable;
    }

    @Override
    public final z1.g_2 c() {
        return this.imageFileTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ImageFileQueryBuilder(this);
    }
}
