/*
 * Selector for Movie rows in the Dictionary table, holding the DictionaryTableInfo that getTable
 * returns; clone and copyQuery each build a new builder through the copy constructor.
 */
package app.database;

public final class DictionaryQueryBuilder extends query.Selector<app.database.Movie, DictionaryQueryBuilder> {
  public final app.database.DictionaryTableInfo tableInfo;

  public DictionaryQueryBuilder(query.Connection box,
      app.database.DictionaryTableInfo tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  /**
   * Passes rhs to the base copy constructor and shares its tableInfo.
   */
  public DictionaryQueryBuilder(DictionaryQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new DictionaryQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.Movie> getTable() {
    return tableInfo;
  }

  @Override
  public orm.Query copyQuery() {
    return new DictionaryQueryBuilder(this);
  }
}
