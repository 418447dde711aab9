/*
 * Selector for PurchaseRecord rows of the GoodsImage table, holding the GoodsImageTableInfo that
 * getTable returns; clone and copyQuery each build a new builder through the copy constructor.
 */
package app.database;

public final class GoodsImageQueryBuilder extends query.Selector<app.database.PurchaseRecord, GoodsImageQueryBuilder> {
  public final GoodsImageTableInfo tableInfo;

  public GoodsImageQueryBuilder(query.Connection box,
                                GoodsImageTableInfo tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public GoodsImageQueryBuilder(GoodsImageQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new GoodsImageQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.PurchaseRecord> getTable() {
    return tableInfo;
  }

  /**
   * Gives the same result as clone, but typed as orm.Query and without the checked exception.
   */
  @Override
  public orm.Query copyQuery() {
    return new GoodsImageQueryBuilder(this);
  }
}
