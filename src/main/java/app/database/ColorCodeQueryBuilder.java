package app.database;

public final class ColorCodeQueryBuilder
        extends h2.f_2<SerializedEvent, ColorCodeQueryBuilder> {
    public final ConcertStageEntityInfo table;

    /**
     * Copy constructor shares the source's table reference, so clone() yields a builder over the
     * same table.
     */
    public ColorCodeQueryBuilder(ColorCodeQueryBuilder other) {
        super(other);
        this.table = other.table;
    }

    public ColorCodeQueryBuilder(h2.d_2 base, ConcertStageEntityInfo table) {
        super(base);
        this.table = table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ColorCodeQueryBuilder(this);
    }

    @Override
    public final z1.g_2 c() {
        return this.table;
    }

    /**
     * Passes the colorCode column and the given string to f, then returns this builder so calls
     * can be chained.
     */
    public final ColorCodeQueryBuilder filterByValue(String str) {
        f(this.table.colorCodeColumn, str);
        return this;
    }
}
