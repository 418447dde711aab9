/*
 * Select query builder over SerializedEvent rows in the `ConcertStage` table, reached through a
 * ConcertStageEntityInfo. Copies made by clone and copyQuery go through the copy constructor,
 * which keeps the same entityInfo reference.
 */
package app.database;

import query.Connection;
import query.Selector;
import orm.Table;
import orm.Query;

public final class ConcertStageQueryBuilder extends Selector<SerializedEvent, ConcertStageQueryBuilder> {
    public final ConcertStageEntityInfo entityInfo;

    /**
     * Shares the source's entityInfo; anything else that is copied is decided by the Selector copy
     * constructor.
     */
    public ConcertStageQueryBuilder(ConcertStageQueryBuilder concertStageQueryBuilder) {
        super(concertStageQueryBuilder);
        this.entityInfo = concertStageQueryBuilder.entityInfo;
    }

    public ConcertStageQueryBuilder(Connection connection, ConcertStageEntityInfo concertStageEntityInfo) {
        super(connection);
        this.entityInfo = concertStageEntityInfo;
    }

    @Override
    public final Table getTable() {
        return this.entityInfo;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ConcertStageQueryBuilder(this);
    }

    @Override
    public final Query copyQuery() {
        return new ConcertStageQueryBuilder(this);
    }

    /** Restricts the query to the concert stage with the given id. */
    public final ConcertStageQueryBuilder whereConcertStageId(String concertStageId) {
        where(this.entityInfo.concertStageIdColumn, concertStageId);
        // Returns this same builder rather than a copy, so chained calls add conditions to one
        // instance.
        return this;
    }
}
