/*
 * Column sortOrder reads PurchaseRecord.count; objects of any other type fail the cast.
 */
package app.database;

public final class SortOrderColumn extends orm.Column {
    @Override
    public final Object getValue(Object obj) {
        return ((PurchaseRecord) obj).count;
    }

    public SortOrderColumn(orm.Table family) {
        super(family, "sortOrder");
    }
}
