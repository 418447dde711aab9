package app.database;

/**
 * Column isContentDownloadable, read from the Movie field of the same name; any other model
 * type throws ClassCastException.
 */
public final class IsContentDownloadableColumn extends orm.Column {
   public IsContentDownloadableColumn(orm.Table schema) {
      super(schema, "isContentDownloadable");
   }

   @Override
   public final Object getValue(Object model) {
      return ((Movie) model).isContentDownloadable;
   }
}
