package app.database;

/**
 * Column opening_time, read from GoodsItem.updatedAt; any other model type throws
 * ClassCastException.
 */
public final class OpeningTimeColumn extends z1.b_2 {
   public OpeningTimeColumn(z1.g_2 schema) {
      super(schema, "opening_time");
   }

   @Override
   public final Object c(Object model) {
      return ((GoodsItem) model).updatedAt;
   }
}
