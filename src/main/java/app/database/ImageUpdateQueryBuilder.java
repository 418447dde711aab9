/*
 * Table operation builder for SerializedEvent rows bound to a ConcertStageEntityInfo table.
 * getTable exposes that table, and clone goes through the copy constructor, so the copy keeps the
 * same table reference along with the superclass state.
 */
package app.database;

public final class ImageUpdateQueryBuilder extends query.TableOperation<SerializedEvent, ImageUpdateQueryBuilder> {
    public final ConcertStageEntityInfo imageUpdateTable;

    public ImageUpdateQueryBuilder(query.Connection connection, ConcertStageEntityInfo table) {
        super(connection);
        this.imageUpdateTable = table;
    }

    public ImageUpdateQueryBuilder(ImageUpdateQueryBuilder other) {
        super(other);
        this.imageUpdateTable = other.imageUpdateTable;
    }

    @Override
    public final orm.Table getTable() {
        return this.imageUpdateTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ImageUpdateQueryBuilder(this);
    }
}
