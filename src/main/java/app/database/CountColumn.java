/*
 * Maps QrCodeItem's int count field to the "count" column, boxing it as Integer.
 */
package app.database;

public final class CountColumn extends orm.Column<QrCodeItem, Integer> {
    public CountColumn(orm.Table<QrCodeItem> table) {
        super(table, "count");
    }

    @Override
    public Integer getValue(QrCodeItem entity) {
        return entity.count;
    }
}
