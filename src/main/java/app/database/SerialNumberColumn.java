package app.database;

/**
 * 获取serial number的信息
 */
public final class SerialNumberColumn extends z1.b_2<GoodsItem, String> {
    /**
     * Column "serial_number"; null for items built from a SalesSchedule.
     */
    public SerialNumberColumn(z1.g_2<GoodsItem> table) {
        super(table, "serial_number");
    }

    @Override
    public String c(GoodsItem entity) {
        return entity.serialNumber;
    }
}
