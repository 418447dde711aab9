/*
 * Column name, whose value is read from NamedItem.subTitle; another model type throws
 * ClassCastException.
 */
package app.database;

public final class ContentNameColumn extends orm.Column {
   public ContentNameColumn(orm.Table schema) {
      super(schema, "name");
   }

   @Override
   public final Object getValue(Object model) {
      return ((NamedItem) model).subTitle;
   }
}
