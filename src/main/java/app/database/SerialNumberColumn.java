/*
 * Maps GoodsItem's serialNumber to serial_number; the schedule constructor leaves it null, so
 * getValue returns null there.
 */
package app.database;

/**
 * 获取serial number的信息
 */
public final class SerialNumberColumn extends orm.Column<GoodsItem, String> {
    public SerialNumberColumn(orm.Table<GoodsItem> table) {
        super(table, "serial_number");
    }

    @Override
    public String getValue(GoodsItem entity) {
        return entity.serialNumber;
    }
}
