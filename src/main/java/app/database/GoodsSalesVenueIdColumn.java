package app.database;

/**
 * Column sales_venue_id, read from ConcertRecord.note; any other model type throws
 * ClassCastException.
 */
public final class GoodsSalesVenueIdColumn extends z1.b_2 {
   public GoodsSalesVenueIdColumn(z1.g_2 schema) {
      super(schema, "sales_venue_id");
   }

   @Override
   public final Object c(Object model) {
      return ((ConcertRecord) model).note;
   }
}
