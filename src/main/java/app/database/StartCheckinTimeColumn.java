package app.database;

/**
 * Column start_checkin_time, read from GoodsItem.startDatetime; any other model type throws
 * ClassCastException.
 */
public final class StartCheckinTimeColumn extends z1.b_2 {
   public StartCheckinTimeColumn(z1.g_2 schema) {
      super(schema, "start_checkin_time");
   }

   @Override
   public final Object c(Object model) {
      return ((GoodsItem) model).startDatetime;
   }
}
