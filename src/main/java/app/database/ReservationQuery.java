/*
 * query.TableOperation subclass for ReservationInfo rows over MenuTable. The copy constructor
 * keeps the same table reference, and clone returns such a copy, so every copy targets the same
 * schema.
 */
package app.database;

public final class ReservationQuery extends query.TableOperation<ReservationInfo, ReservationQuery> {
   public final MenuTable table;

   public ReservationQuery(ReservationQuery other) {
      super(other);
      this.table = other.table;
   }

   public ReservationQuery(query.Connection connection, MenuTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new ReservationQuery(this);
   }
}
