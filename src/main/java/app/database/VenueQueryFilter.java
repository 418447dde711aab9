/*
 * query.Updater subclass for SettingsSnapshot rows over ColorCodeTable. getTable gives the base
 * class that table, and clone returns a copy built on the same table reference.
 */
package app.database;

public final class VenueQueryFilter extends query.Updater<SettingsSnapshot, VenueQueryFilter> {
   public final ColorCodeTable table;

   public VenueQueryFilter(VenueQueryFilter other) {
      super(other);
      this.table = other.table;
   }

   public VenueQueryFilter(query.Connection connection, ColorCodeTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new VenueQueryFilter(this);
   }
}
