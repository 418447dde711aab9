package app.database;

/**
 * Column image_name, read from NamedItem.description; any other model type throws
 * ClassCastException.
 */
public final class ImageNameColumn extends z1.b_2 {
   public ImageNameColumn(z1.g_2 schema) {
      super(schema, "image_name");
   }

   @Override
   public final Object c(Object model) {
      return ((NamedItem) model).description;
   }
}
