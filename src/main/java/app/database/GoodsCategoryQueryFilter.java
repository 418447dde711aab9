package app.database;

/**
 * Filter over GoodsImageInfo rows, tied to the GoodsCategoryTable schema.
 */
public final class GoodsCategoryQueryFilter extends h2.f_2<GoodsImageInfo, GoodsCategoryQueryFilter> {
   public final GoodsCategoryTable table;

   /**
    * clone uses this constructor, so copies keep the same table instance.
    */
   public GoodsCategoryQueryFilter(GoodsCategoryQueryFilter other) {
      super(other);
      this.table = other.table;
   }

   public GoodsCategoryQueryFilter(h2.d_2 connection, GoodsCategoryTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new GoodsCategoryQueryFilter(this);
   }
}
