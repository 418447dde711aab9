/*
 * query.Selector subclass for GoodsImageInfo rows over GoodsCategoryTable. getTable gives the base
 * class that schema, and clone and copyQuery both build a new instance through the copy
 * constructor, which keeps the same table reference.
 */
package app.database;

public final class GoodsCategoryQueryBuilder extends query.Selector<GoodsImageInfo, GoodsCategoryQueryBuilder> {
   public final GoodsCategoryTable table;

   public GoodsCategoryQueryBuilder(GoodsCategoryQueryBuilder other) {
      super(other);
      this.table = other.table;
   }

   public GoodsCategoryQueryBuilder(query.Connection connection, GoodsCategoryTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final orm.Table getTable() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new GoodsCategoryQueryBuilder(this);
   }

   @Override
   public final orm.Query copyQuery() {
      return new GoodsCategoryQueryBuilder(this);
   }
}
