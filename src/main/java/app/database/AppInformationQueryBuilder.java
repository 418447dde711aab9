package app.database;

/**
 * Query builder over ConcertEntity rows, tied to the AppInformationTable schema.
 */
public final class AppInformationQueryBuilder extends h2.e_2<ConcertEntity, AppInformationQueryBuilder> {
   public final AppInformationTable table;

   /**
    * clone and g_4 use this constructor, so every copy keeps the same table instance.
    */
   public AppInformationQueryBuilder(AppInformationQueryBuilder other) {
      super(other);
      this.table = other.table;
   }

   public AppInformationQueryBuilder(h2.d_2 connection, AppInformationTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new AppInformationQueryBuilder(this);
   }

   @Override
   public final z1.h_2 g_4() {
      return new AppInformationQueryBuilder(this);
   }
}
