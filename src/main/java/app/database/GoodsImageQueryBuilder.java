package app.database;

/**
 * Query builder over PurchaseRecord rows, described by GoodsImageTableInfo.
 */
public final class GoodsImageQueryBuilder extends h2.e_2<app.database.PurchaseRecord, GoodsImageQueryBuilder> {
  public final GoodsImageTableInfo tableInfo;

  public GoodsImageQueryBuilder(h2.d_2 box,
                                GoodsImageTableInfo tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public GoodsImageQueryBuilder(GoodsImageQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  /**
   * Uses the copy constructor and never calls super.clone, so nothing is thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return new GoodsImageQueryBuilder(this);
  }

  @Override
  public z1.g_2<app.database.PurchaseRecord> c() {
    return tableInfo;
  }

  /**
   * Returns a fresh copy built from this builder's table info and base state.
   */
  @Override
  public z1.h_2 g_4() {
    return new GoodsImageQueryBuilder(this);
  }
}
