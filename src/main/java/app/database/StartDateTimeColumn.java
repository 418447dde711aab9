package app.database;

/**
 * Column startDateTime, read from Movie.startDateTime; any other model type throws
 * ClassCastException.
 */
public final class StartDateTimeColumn extends orm.Column {
   public StartDateTimeColumn(orm.Table schema) {
      super(schema, "startDateTime");
   }

   @Override
   public final Object getValue(Object model) {
      return ((Movie) model).startDateTime;
   }
}
