package app.database;

/**
 * Column sales_date, read from GoodsItem.createdAt; any other model type throws
 * ClassCastException.
 */
public final class SalesDateColumn extends z1.b_2 {
   public SalesDateColumn(z1.g_2 schema) {
      super(schema, "sales_date");
   }

   @Override
   public final Object c(Object model) {
      return ((GoodsItem) model).createdAt;
   }
}
