package app.database;

/**
 * Column sales_schedule_id, read from GoodsItem.id; any other model type throws
 * ClassCastException.
 */
public final class SalesScheduleIdColumn extends z1.b_2 {
   public SalesScheduleIdColumn(z1.g_2 schema) {
      super(schema, "sales_schedule_id");
   }

   @Override
   public final Object c(Object model) {
      return ((GoodsItem) model).id;
   }
}
