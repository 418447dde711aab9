package app.database;

/**
 * Column expirationDate, read from StampedRecord.code; any other model type throws
 * ClassCastException.
 */
public final class ExpirationDateColumn extends z1.b_2 {
   public ExpirationDateColumn(z1.g_2 schema) {
      super(schema, "expirationDate");
   }

   @Override
   public final Object c(Object model) {
      return ((StampedRecord) model).code;
   }
}
