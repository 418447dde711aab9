/*
 * Maps GoodsItem's boolean showSalesEndtimeFlag to the show_sales_endtime_flag column, boxed as a
 * Boolean by getValue.
 */
package app.database;

public final class ShowSalesEndtimeFlagColumn extends orm.Column<GoodsItem, Boolean> {
    public ShowSalesEndtimeFlagColumn(orm.Table<GoodsItem> table) {
        super(table, "show_sales_endtime_flag");
    }

    @Override
    public Boolean getValue(GoodsItem entity) {
        return entity.showSalesEndtimeFlag;
    }
}
