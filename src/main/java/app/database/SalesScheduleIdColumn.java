/*
 * Column sales_schedule_id, whose value is read from GoodsItem.id; another model type throws
 * ClassCastException.
 */
package app.database;

public final class SalesScheduleIdColumn extends orm.Column {
   public SalesScheduleIdColumn(orm.Table schema) {
      super(schema, "sales_schedule_id");
   }

   @Override
   public final Object getValue(Object model) {
      return ((GoodsItem) model).id;
   }
}
