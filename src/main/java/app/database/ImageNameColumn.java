/*
 * Column image_name, whose value is read from NamedItem.description; another model type throws
 * ClassCastException.
 */
package app.database;

public final class ImageNameColumn extends orm.Column {
   public ImageNameColumn(orm.Table schema) {
      super(schema, "image_name");
   }

   @Override
   public final Object getValue(Object model) {
      return ((NamedItem) model).description;
   }
}
