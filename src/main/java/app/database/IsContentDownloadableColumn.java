package app.database;

/**
 * Column isContentDownloadable, read from the ShowRecord field of the same name; any other model
 * type throws ClassCastException.
 */
public final class IsContentDownloadableColumn extends z1.b_2 {
   public IsContentDownloadableColumn(z1.g_2 schema) {
      super(schema, "isContentDownloadable");
   }

   @Override
   public final Object c(Object model) {
      return ((ShowRecord) model).isContentDownloadable;
   }
}
