/*
 * Column sales_date, whose value is read from GoodsItem.createdAt; another model type throws
 * ClassCastException.
 */
package app.database;

public final class SalesDateColumn extends orm.Column {
   public SalesDateColumn(orm.Table schema) {
      super(schema, "sales_date");
   }

   @Override
   public final Object getValue(Object model) {
      return ((GoodsItem) model).createdAt;
   }
}
