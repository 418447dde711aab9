package app.database;

/**
 * Column name, read from NamedItem.subTitle; any other model type throws ClassCastException.
 */
public final class ContentNameColumn extends z1.b_2 {
   public ContentNameColumn(z1.g_2 schema) {
      super(schema, "name");
   }

   @Override
   public final Object c(Object model) {
      return ((NamedItem) model).subTitle;
   }
}
