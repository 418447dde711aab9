/*
 * Column sales_venue_id, whose value is read from ConcertRecord.note; another model type throws
 * ClassCastException.
 */
package app.database;

public final class GoodsSalesVenueIdColumn extends orm.Column {
   public GoodsSalesVenueIdColumn(orm.Table schema) {
      super(schema, "sales_venue_id");
   }

   @Override
   public final Object getValue(Object model) {
      return ((ConcertRecord) model).note;
   }
}
