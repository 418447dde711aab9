package app.database;

/**
 * Column "show_sales_endtime_flag"; the boolean field is boxed, never null.
 */
public final class ShowSalesEndtimeFlagColumn extends z1.b_2<GoodsItem, Boolean> {
    public ShowSalesEndtimeFlagColumn(z1.g_2<GoodsItem> table) {
        super(table, "show_sales_endtime_flag");
    }

    @Override
    public Boolean c(GoodsItem entity) {
        return entity.showSalesEndtimeFlag;
    }
}
