package app.database;

import h2.b_2;
import h2.d_2;
import z1.g_2;

/**
 * Builds queries for ConcertRecord rows against a GoodsTable. Copies share the same table object.
 */
public final class ScheduleQueryBuilder extends b_2<ConcertRecord, ScheduleQueryBuilder> {
    public final GoodsTable goodsTable;

    public ScheduleQueryBuilder(ScheduleQueryBuilder scheduleQueryBuilder) {
        super(scheduleQueryBuilder);
        this.goodsTable = scheduleQueryBuilder.goodsTable;
    }

    public ScheduleQueryBuilder(d_2 connection, GoodsTable goodsTable2) {
        super(connection);
        this.goodsTable = goodsTable2;
    }

    @Override
    public final g_2 c() {
        return this.goodsTable;
    }

    /**
     * Copies through the copy constructor, not Object.clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ScheduleQueryBuilder(this);
    }
}
