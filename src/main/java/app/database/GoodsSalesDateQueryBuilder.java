/*
 * Builds select queries over the GoodsSalesDate table for GoodsItem rows, adding conditions and
 * ordering through the inherited Selector methods. Each filter method adds one condition and
 * returns the same builder, so calls chain; clone and copyQuery both go through the copy
 * constructor, so the copy shares the table.
 */
package app.database;

import orm.OrderSpec;
import orm.Query;
import orm.Table;
import query.Connection;
import query.Selector;

public final class GoodsSalesDateQueryBuilder extends Selector<GoodsItem, GoodsSalesDateQueryBuilder> {
  public final GoodsSalesDateTable table;

  public GoodsSalesDateQueryBuilder(Connection db, GoodsSalesDateTable table) {
    super(db);
    this.table = table;
  }

  public GoodsSalesDateQueryBuilder(GoodsSalesDateQueryBuilder other) {
    super(other);
    this.table = other.table;
  }

  @Override
  public Table getTable() {
    return table;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new GoodsSalesDateQueryBuilder(this);
  }

  @Override
  public final Query copyQuery() {
    return new GoodsSalesDateQueryBuilder(this);
  }

  /**
   * Matches the key column held in table.idProperty.
   */
  public GoodsSalesDateQueryBuilder whereId(final String value) {
    where(table.idProperty, value);
    return this;
  }

  public GoodsSalesDateQueryBuilder whereSalesVenueId(final String value) {
    where(table.salesVenueIdProperty, value);
    return this;
  }

  /**
   * Sorting is ascending only; this builder offers no descending variant.
   */
  public GoodsSalesDateQueryBuilder orderAscending() {
    orderBy(new OrderSpec<>(table.salesDateProperty, "ASC"));
    return this;
  }
}
