package app.database;

/**
 * Column name, read from ConcertRecord.concertStageId; any other model type throws
 * ClassCastException.
 */
public final class GoodsNameColumn extends z1.b_2 {
   public GoodsNameColumn(z1.g_2 schema) {
      super(schema, "name");
   }

   @Override
   public final Object c(Object model) {
      return ((ConcertRecord) model).concertStageId;
   }
}
