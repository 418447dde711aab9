package app.database;

/**
 * Column cardNumber, read from StampedRecord.description; any other model type throws
 * ClassCastException.
 */
public final class CardNumberColumn extends z1.b_2 {
   public CardNumberColumn(z1.g_2 schema) {
      super(schema, "cardNumber");
   }

   @Override
   public final Object c(Object model) {
      return ((StampedRecord) model).description;
   }
}
