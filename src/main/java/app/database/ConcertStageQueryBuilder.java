package app.database;

import h2.d_2;
import h2.e_2;
import z1.g_2;
import z1.h_2;

/**
 * Builds queries for SerializedEvent rows. Copies share the same ConcertStageEntityInfo instance.
 */
public final class ConcertStageQueryBuilder extends e_2<SerializedEvent, ConcertStageQueryBuilder> {
    public final ConcertStageEntityInfo entityInfo;

    public ConcertStageQueryBuilder(ConcertStageQueryBuilder concertStageQueryBuilder) {
        super(concertStageQueryBuilder);
        this.entityInfo = concertStageQueryBuilder.entityInfo;
    }

    public ConcertStageQueryBuilder(d_2 connection, ConcertStageEntityInfo concertStageEntityInfo) {
        super(connection);
        this.entityInfo = concertStageEntityInfo;
    }

    @Override
    public final g_2 c() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ConcertStageQueryBuilder(this);
    }

    /**
     * Returns a new builder made by the copy constructor, as clone does.
     */
    @Override
    public final h_2 g_4() {
        return new ConcertStageQueryBuilder(this);
    }

    /** Restricts the query to the concert stage with the given id. */
    public final ConcertStageQueryBuilder whereConcertStageId(String concertStageId) {
        // Changes this builder in place and returns it, so calls can chain.
        f(this.entityInfo.concertStageIdColumn, concertStageId);
        return this;
    }
}
