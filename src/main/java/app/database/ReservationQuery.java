package app.database;

/**
 * Query over ReservationInfo rows, tied to a MenuTable schema.
 */
public final class ReservationQuery extends h2.b_2<ReservationInfo, ReservationQuery> {
   public final MenuTable table;

   /**
    * clone uses this constructor, so copies share the source's table.
    */
   public ReservationQuery(ReservationQuery other) {
      super(other);
      this.table = other.table;
   }

   public ReservationQuery(h2.d_2 connection, MenuTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new ReservationQuery(this);
   }
}
