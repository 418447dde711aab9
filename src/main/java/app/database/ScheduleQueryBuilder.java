/*
 * Table operation builder over ConcertRecord rows, bound to the GoodsTable given at construction
 * and returned by getTable. clone copies through the copy constructor, which reuses that same
 * GoodsTable reference.
 */
package app.database;

import query.TableOperation;
import query.Connection;
import orm.Table;

public final class ScheduleQueryBuilder extends TableOperation<ConcertRecord, ScheduleQueryBuilder> {
    public final GoodsTable goodsTable;

    public ScheduleQueryBuilder(ScheduleQueryBuilder scheduleQueryBuilder) {
        super(scheduleQueryBuilder);
        this.goodsTable = scheduleQueryBuilder.goodsTable;
    }

    public ScheduleQueryBuilder(Connection connection, GoodsTable goodsTable2) {
        super(connection);
        this.goodsTable = goodsTable2;
    }

    @Override
    public final Table getTable() {
        return this.goodsTable;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ScheduleQueryBuilder(this);
    }
}
