package app.database;

/**
 * Column startDateTime, read from ShowRecord.startDateTime; any other model type throws
 * ClassCastException.
 */
public final class StartDateTimeColumn extends z1.b_2 {
   public StartDateTimeColumn(z1.g_2 schema) {
      super(schema, "startDateTime");
   }

   @Override
   public final Object c(Object model) {
      return ((ShowRecord) model).startDateTime;
   }
}
