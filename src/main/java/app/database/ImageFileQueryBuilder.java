/*
 * Table operation builder for PurchaseRecord rows bound to a GoodsImageTableInfo table. getTable
 * exposes that table, and clone goes through the copy constructor, so the copy keeps the same
 * table reference along with the superclass state.
 */
package app.database;

public final class ImageFileQueryBuilder extends query.TableOperation<PurchaseRecord, ImageFileQueryBuilder> {
    public final GoodsImageTableInfo imageFileTable;

    public ImageFileQueryBuilder(query.Connection connection, GoodsImageTableInfo table) {
        super(connection);
        this.imageFileTable = table;
    }

    public ImageFileQueryBuilder(ImageFileQueryBuilder other) {
        super(other);
        this.imageFileTable = other.imageFileTable;
    }

    @Override
    public final orm.Table getTable() {
        return this.imageFileTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ImageFileQueryBuilder(this);
    }
}
