/*
 * Table operation builder for NamedItem rows bound to a QrCodeTable. clone goes through the copy
 * constructor, so each copy keeps the same table that getTable returns.
 */
package app.database;

public final class SalesVenueQueryBuilder2
        extends query.TableOperation<NamedItem, SalesVenueQueryBuilder2> {
    public final QrCodeTable table;

    public SalesVenueQueryBuilder2(SalesVenueQueryBuilder2 other) {
        super(other);
        this.table = other.table;
    }

    public SalesVenueQueryBuilder2(query.Connection base, QrCodeTable table) {
        super(base);
        this.table = table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new SalesVenueQueryBuilder2(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.table;
    }
}
