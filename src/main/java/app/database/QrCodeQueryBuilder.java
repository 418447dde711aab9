/*
 * Selector that builds queries returning NamedItem rows from the QRCode table. setSalesVenueId and
 * setId each add a where condition on one of the table's column objects and return this, so calls
 * can be chained. copyQuery and clone both build a new builder through the copy constructor, which
 * carries over the same table and the superclass state.
 */
package app.database;

public final class QrCodeQueryBuilder extends query.Selector<NamedItem, QrCodeQueryBuilder> {
    public final QrCodeTable qrCodeTable;

    public QrCodeQueryBuilder(query.Connection connection, QrCodeTable table) {
        super(connection);
        this.qrCodeTable = table;
    }

    public QrCodeQueryBuilder(QrCodeQueryBuilder other) {
        super(other);
        this.qrCodeTable = other.qrCodeTable;
    }

    public final QrCodeQueryBuilder setSalesVenueId(String salesVenueId) {
        where(this.qrCodeTable.salesVenueIdColumn, salesVenueId);
        return this;
    }

    /**
     * The id is boxed to Long before it is passed as the where value.
     */
    public final QrCodeQueryBuilder setId(long id) {
        where(this.qrCodeTable.idColumn, Long.valueOf(id));
        return this;
    }

    @Override
    public final orm.Query copyQuery() {
        return new QrCodeQueryBuilder(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.qrCodeTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new QrCodeQueryBuilder(this);
    }
}
