package app.database;

/**
 * Column price, read from ConcertRecord.sortOrder; any other model type throws ClassCastException.
 */
public final class GoodsPriceColumn extends z1.b_2 {
   public GoodsPriceColumn(z1.g_2 schema) {
      super(schema, "price");
   }

   @Override
   public final Object c(Object model) {
      return ((ConcertRecord) model).sortOrder;
   }
}
