package app.database;

/**
 * Column sortOrder is read from PurchaseRecord.count; other objects fail the cast.
 */
public final class SortOrderColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((PurchaseRecord) obj).count;
    }

    public SortOrderColumn(z1.g_2 family) {
        super(family, "sortOrder");
    }
}
