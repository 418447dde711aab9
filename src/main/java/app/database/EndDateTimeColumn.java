package app.database;

/**
 * Column endDateTime, read from ShowRecord.endDateTime; any other model type throws
 * ClassCastException.
 */
public final class EndDateTimeColumn extends z1.b_2 {
   public EndDateTimeColumn(z1.g_2 schema) {
      super(schema, "endDateTime");
   }

   @Override
   public final Object c(Object model) {
      return ((ShowRecord) model).endDateTime;
   }
}
