package app.database;

/**
 * Query builder over GoodsImageInfo rows, tied to the GoodsCategoryTable schema.
 */
public final class GoodsCategoryQueryBuilder extends h2.e_2<GoodsImageInfo, GoodsCategoryQueryBuilder> {
   public final GoodsCategoryTable table;

   /**
    * clone and g_4 use this constructor, so every copy keeps the same table instance.
    */
   public GoodsCategoryQueryBuilder(GoodsCategoryQueryBuilder other) {
      super(other);
      this.table = other.table;
   }

   public GoodsCategoryQueryBuilder(h2.d_2 connection, GoodsCategoryTable table) {
      super(connection);
      this.table = table;
   }

   @Override
   public final z1.g_2 c() {
      return this.table;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      return new GoodsCategoryQueryBuilder(this);
   }

   @Override
   public final z1.h_2 g_4() {
      return new GoodsCategoryQueryBuilder(this);
   }
}
