/*
 * query.Updater subclass for ConcertEntity rows over AppInformationTable. whereId passes the
 * table's concertIdColumn and the given id to the base where method and returns this object, so
 * calls can be chained. clone returns a copy that shares the same table reference.
 */
package app.database;

public final class AppInformationQueryFilter extends query.Updater<ConcertEntity, AppInformationQueryFilter> {
   public final AppInformationTable table;

   public AppInformationQueryFilter(AppInformationQueryFilter other) {
      super(other);
      this.table = other.table;
   }

   public AppInformationQueryFilter(query.Connection connection, AppInformationTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new AppInformationQueryFilter(this);
   }

   public final AppInformationQueryFilter whereId(long id) {
      this.where(this.table.concertIdColumn, id);
      return this;
   }
}
