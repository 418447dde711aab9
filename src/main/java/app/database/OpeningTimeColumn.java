/*
 * Column opening_time, whose value is read from GoodsItem.updatedAt; another model type throws
 * ClassCastException.
 */
package app.database;

public final class OpeningTimeColumn extends orm.Column {
   public OpeningTimeColumn(orm.Table schema) {
      super(schema, "opening_time");
   }

   @Override
   public final Object getValue(Object model) {
      return ((GoodsItem) model).updatedAt;
   }
}
