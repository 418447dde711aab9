/*
 * Updater for ConcertRecord rows that uses a GoodsTable as its table description; getTable returns
 * it, and the copy constructor, used by clone, keeps the same GoodsTable.
 */
package app.database;

public final class ItemQueryBuilder extends query.Updater<app.database.ConcertRecord, ItemQueryBuilder> {
  public final app.database.GoodsTable tableInfo;

  public ItemQueryBuilder(query.Connection box, app.database.GoodsTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public ItemQueryBuilder(ItemQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new ItemQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.ConcertRecord> getTable() {
    return tableInfo;
  }
}
