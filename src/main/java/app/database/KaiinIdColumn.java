package app.database;

/**
 * Column kaiinId, read from StampedRecord.name; any other model type throws ClassCastException.
 */
public final class KaiinIdColumn extends z1.b_2 {
   public KaiinIdColumn(z1.g_2 schema) {
      super(schema, "kaiinId");
   }

   @Override
   public final Object c(Object model) {
      return ((StampedRecord) model).name;
   }
}
