package app.database;

/**
 * Column endDateTime, read from Movie.endDateTime; any other model type throws
 * ClassCastException.
 */
public final class EndDateTimeColumn extends orm.Column {
   public EndDateTimeColumn(orm.Table schema) {
      super(schema, "endDateTime");
   }

   @Override
   public final Object getValue(Object model) {
      return ((Movie) model).endDateTime;
   }
}
