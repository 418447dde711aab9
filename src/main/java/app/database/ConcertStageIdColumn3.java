/*
 * Column concert_stage_id, whose value is read from NamedItem.link; another model type throws
 * ClassCastException.
 */
package app.database;

public final class ConcertStageIdColumn3 extends orm.Column {
   public ConcertStageIdColumn3(orm.Table schema) {
      super(schema, "concert_stage_id");
   }

   @Override
   public final Object getValue(Object model) {
      return ((NamedItem) model).link;
   }
}
