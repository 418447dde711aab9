/*
 * Update builder for TicketDisplay rows bound to a WinningDataEntityInfo table. clone goes through
 * the copy constructor, so every copy shares the table that getTable returns.
 */
package app.database;

public final class ScheduleQueryBuilder2
        extends query.Updater<TicketDisplay, ScheduleQueryBuilder2> {
    public final WinningDataEntityInfo table;

    public ScheduleQueryBuilder2(ScheduleQueryBuilder2 other) {
        super(other);
        this.table = other.table;
    }

    public ScheduleQueryBuilder2(query.Connection base, WinningDataEntityInfo table) {
        super(base);
        this.table = table;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        return new ScheduleQueryBuilder2(this);
    }

    @Override
    public final orm.Table getTable() {
        return this.table;
    }
}
