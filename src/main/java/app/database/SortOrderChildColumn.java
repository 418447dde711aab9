/*
 * Maps the sort_order_child column to ConcertRecord entities; getValue casts the entity and
 * returns its maxTickets field.
 */
package app.database;

public final class SortOrderChildColumn extends orm.Column {
    public SortOrderChildColumn(orm.Table table) {
        super(table, "sort_order_child");
    }

    @Override
    public final Object getValue(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.maxTickets;
    }
}
