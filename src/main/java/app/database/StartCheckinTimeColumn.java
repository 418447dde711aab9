/*
 * Column start_checkin_time, whose value is read from GoodsItem.startDatetime; another model type
 * throws ClassCastException.
 */
package app.database;

public final class StartCheckinTimeColumn extends orm.Column {
   public StartCheckinTimeColumn(orm.Table schema) {
      super(schema, "start_checkin_time");
   }

   @Override
   public final Object getValue(Object model) {
      return ((GoodsItem) model).startDatetime;
   }
}
