package app.database;

/**
 * Column "count"; the int field is boxed, so the value is never null.
 */
public final class CountColumn extends z1.b_2<QrCodeItem, Integer> {
    public CountColumn(z1.g_2<QrCodeItem> table) {
        super(table, "count");
    }

    @Override
    public Integer c(QrCodeItem entity) {
        return entity.count;
    }
}
