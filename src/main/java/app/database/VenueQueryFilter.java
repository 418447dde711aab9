package app.database;

/**
 * Filter over SettingsSnapshot rows, tied to a ColorCodeTable schema.
 */
public final class VenueQueryFilter extends h2.f_2<SettingsSnapshot, VenueQueryFilter> {
   public final ColorCodeTable table;

   /**
    * clone uses this constructor, so copies share the source's table.
    */
   public VenueQueryFilter(VenueQueryFilter other) {
      super(other);
      this.table = other.table;
   }

   public VenueQueryFilter(h2.d_2 connection, ColorCodeTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new VenueQueryFilter(this);
   }
}
