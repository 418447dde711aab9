/*
 * query.Selector subclass for SettingsSnapshot rows over ColorCodeTable. getTable gives the base
 * class that table, and the copy constructor used by clone and copyQuery keeps the same table
 * reference.
 */
package app.database;

public final class VenueQueryBuilder2 extends query.Selector<SettingsSnapshot, VenueQueryBuilder2> {
   public final ColorCodeTable table;

   public VenueQueryBuilder2(VenueQueryBuilder2 other) {
      super(other);
      this.table = other.table;
   }

   public VenueQueryBuilder2(query.Connection connection, ColorCodeTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new VenueQueryBuilder2(this);
   }

   @Override
   public final orm.Query copyQuery() {
      return new VenueQueryBuilder2(this);
   }
}
