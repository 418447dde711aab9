package app.database;

/**
 * Query builder over SettingsSnapshot rows, tied to a ColorCodeTable schema.
 */
public final class VenueQueryBuilder2 extends h2.e_2<SettingsSnapshot, VenueQueryBuilder2> {
   public final ColorCodeTable table;

   /**
    * clone and g_4 use this constructor, so every copy shares the source's table.
    */
   public VenueQueryBuilder2(VenueQueryBuilder2 other) {
      super(other);
      this.table = other.table;
   }

   public VenueQueryBuilder2(h2.d_2 connection, ColorCodeTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new VenueQueryBuilder2(this);
   }

   @Override
   public final z1.h_2 g_4() {
      return new VenueQueryBuilder2(this);
   }
}
