package app.database;

public final class ConcertStageUpdater
        extends query.Updater<SerializedEvent, ConcertStageUpdater> {
    public final ConcertStageEntityInfo table;

    /**
     * Copy constructor shares the source's table reference, so clone() yields a builder over the
     * same table.
     */
    public ConcertStageUpdater(ConcertStageUpdater other) {
        super(other);
        this.table = other.table;
    }

    public ConcertStageUpdater(query.Connection base, ConcertStageEntityInfo table) {
        super(base);
        this.table = table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ConcertStageUpdater(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.table;
    }

    /**
     * Passes the concert stage id column and the given string to where, then returns this builder
     * so calls can be chained.
     */
    public final ConcertStageUpdater whereConcertStageId(String str) {
        where(this.table.concertStageIdColumn, str);
        return this;
    }
}
