package app.database;

/**
 * Copy constructor keeps the source's table reference, so a builder made by clone() targets the
 * same table as its source.
 */
public final class SalesVenueQueryBuilder2
        extends h2.b_2<NamedItem, SalesVenueQueryBuilder2> {
    public final QrCodeTable table;

    public SalesVenueQueryBuilder2(SalesVenueQueryBuilder2 other) {
        super(other);
        this.table = other.table;
    }

    public SalesVenueQueryBuilder2(h2.d_2 base, QrCodeTable table) {
        super(base);
        this.table = table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new SalesVenueQueryBuilder2(this);
    }

    @Override
    public final z1.g_2 c() {
        return this.table;
    }
}
