package app.database;

/**
 * Query builder for SerializedEvent rows that always targets the ConcertStageEntityInfo it was
 * built with.
 */
public final class ImageUpdateQueryBuilder extends h2.b_2<SerializedEvent, ImageUpdateQueryBuilder> {
    public final ConcertStageEntityInfo imageUpdateTable;

    public ImageUpdateQueryBuilder(h2.d_2 connection, ConcertStageEntityInfo table) {
        super(connection);
        this.imageUpdateTable = table;
    }

    /**
     * The copy shares the same table reference, so clones query the same table.
     */
    public ImageUpdateQueryBuilder(ImageUpdateQueryBuilder other) {
        super(other);
        this.imageUpdateTable = other.imageUpdateTable;
    }

    @Override
    public final z1.g_2 c() {
        return this.imageUpdateTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ImageUpdateQueryBuilder(this);
    }
}
