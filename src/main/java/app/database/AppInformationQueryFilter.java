package app.database;

/**
 * Filter over ConcertEntity rows, tied to the AppInformationTable schema.
 */
public final class AppInformationQueryFilter extends h2.f_2<ConcertEntity, AppInformationQueryFilter> {
   public final AppInformationTable table;

   public AppInformationQueryFilter(AppInformationQueryFilter other) {
      super(other);
      this.table = other.table;
   }

   public AppInformationQueryFilter(h2.d_2 connection, AppInformationTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new AppInformationQueryFilter(this);
   }

   /**
    * Filters on the id key column. It returns this same instance, so calls can be chained.
    */
   public final AppInformationQueryFilter whereId(long id) {
      this.f(this.table.concertIdColumn, id);
      return this;
   }
}
