package app.database;

public final class ColorCodeQueryBuilder
        extends query.Updater<SerializedEvent, ColorCodeQueryBuilder> {
    public final ConcertStageEntityInfo table;

    /**
     * Copy constructor shares the source's table reference, so clone() yields a builder over the
     * same table.
     */
    public ColorCodeQueryBuilder(ColorCodeQueryBuilder other) {
        super(other);
        this.table = other.table;
    }

    public ColorCodeQueryBuilder(query.Connection base, ConcertStageEntityInfo table) {
        super(base);
        this.table = table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ColorCodeQueryBuilder(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.table;
    }

    /**
     * Passes the colorCode column and the given string to where, then returns this builder so calls
     * can be chained.
     */
    public final ColorCodeQueryBuilder filterByValue(String str) {
        where(this.table.concertStageIdColumn, str);
        return this;
    }
}
