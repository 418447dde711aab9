/*
 * query.Selector subclass for ConcertEntity rows over AppInformationTable. getTable gives the base
 * class that schema, and clone and copyQuery each return a new builder from the copy constructor,
 * which keeps the same table reference, so a copy always targets the same table.
 */
package app.database;

public final class AppInformationQueryBuilder extends query.Selector<ConcertEntity, AppInformationQueryBuilder> {
   public final AppInformationTable table;

   public AppInformationQueryBuilder(AppInformationQueryBuilder other) {
      super(other);
      this.table = other.table;
   }

   public AppInformationQueryBuilder(query.Connection connection, AppInformationTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new AppInformationQueryBuilder(this);
   }

   @Override
   public final orm.Query copyQuery() {
      return new AppInformationQueryBuilder(this);
   }
}
