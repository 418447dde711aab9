package app.database;

/**
 * Column concert_stage_id, read from NamedItem.link; any other model type throws
 * ClassCastException.
 */
public final class ConcertStageIdColumn3 extends z1.b_2 {
   public ConcertStageIdColumn3(z1.g_2 schema) {
      super(schema, "concert_stage_id");
   }

   @Override
   public final Object c(Object model) {
      return ((NamedItem) model).link;
   }
}
