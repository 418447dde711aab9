/*
 * query.Updater subclass for GoodsImageInfo rows over GoodsCategoryTable. getTable gives the base
 * class that schema, and clone builds a copy through the copy constructor, which keeps the same
 * table reference.
 */
package app.database;

public final class GoodsCategoryQueryFilter extends query.Updater<GoodsImageInfo, GoodsCategoryQueryFilter> {
   public final GoodsCategoryTable table;

   public GoodsCategoryQueryFilter(GoodsCategoryQueryFilter other) {
      super(other);
      this.table = other.table;
   }

   public GoodsCategoryQueryFilter(query.Connection connection, GoodsCategoryTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new GoodsCategoryQueryFilter(this);
   }
}
