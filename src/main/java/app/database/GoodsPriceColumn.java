/*
 * Column price, whose value is read from ConcertRecord.sortOrder; another model type throws
 * ClassCastException.
 */
package app.database;

public final class GoodsPriceColumn extends orm.Column {
   public GoodsPriceColumn(orm.Table schema) {
      super(schema, "price");
   }

   @Override
   public final Object getValue(Object model) {
      return ((ConcertRecord) model).sortOrder;
   }
}
