/*
 * Maps the sort_order_parent column to ConcertRecord entities; getValue casts the entity and
 * returns its capacity field.
 */
package app.database;

public final class SortOrderParentColumn extends orm.Column {
    public SortOrderParentColumn(orm.Table table) {
        super(table, "sort_order_parent");
    }

    @Override
    public final Object getValue(Object entity) {
        ConcertRecord concertInfo = (ConcertRecord) entity;
        return concertInfo.capacity;
    }
}
