/*
 * Column name, whose value is read from ConcertRecord.concertStageId; another model type throws
 * ClassCastException.
 */
package app.database;

public final class GoodsNameColumn extends orm.Column {
   public GoodsNameColumn(orm.Table schema) {
      super(schema, "name");
   }

   @Override
   public final Object getValue(Object model) {
      return ((ConcertRecord) model).concertStageId;
   }
}
