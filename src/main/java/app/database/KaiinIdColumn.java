/*
 * Column kaiinId, whose value is read from StampedRecord.name; another model type throws
 * ClassCastException.
 */
package app.database;

public final class KaiinIdColumn extends orm.Column {
   public KaiinIdColumn(orm.Table schema) {
      super(schema, "kaiinId");
   }

   @Override
   public final Object getValue(Object model) {
      return ((StampedRecord) model).name;
   }
}
