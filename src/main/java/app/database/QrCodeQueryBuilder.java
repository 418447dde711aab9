package app.database;

/**
 * Query builder for NamedItem rows in QrCodeTable. The setters return this so calls can be
 * chained.
 */
public final class QrCodeQueryBuilder extends h2.e_2<NamedItem, QrCodeQueryBuilder> {
    public final QrCodeTable qrCodeTable;

    public QrCodeQueryBuilder(h2.d_2 connection, QrCodeTable table) {
        super(connection);
        this.qrCodeTable = table;
    }

    public QrCodeQueryBuilder(QrCodeQueryBuilder other) {
        super(other);
        this.qrCodeTable = other.qrCodeTable;
    }

    /**
     * The value is paired with salesVenueIdColumn, whose schema column is NOT NULL.
     */
    public final QrCodeQueryBuilder setSalesVenueId(String salesVenueId) {
        f(this.qrCodeTable.salesVenueIdColumn, salesVenueId);
        return this;
    }

    public final QrCodeQueryBuilder setId(long id) {
        // The id is boxed to Long to match the Long type of the table's id property.
        f(this.qrCodeTable.idColumn, Long.valueOf(id));
        return this;
    }

    /**
     * Returns a fresh copy through the copy constructor, with the same table, so changes to the
     * copy leave this builder untouched.
     */
    @Override
    public final z1.h_2 g_4() {
        return new QrCodeQueryBuilder(this);
    }

    @Override
    public final z1.g_2 c() {
        return this.qrCodeTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new QrCodeQueryBuilder(this);
    }
}
