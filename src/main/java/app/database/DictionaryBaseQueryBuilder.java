/*
 * Updater for Movie rows of the Dictionary table; it holds one DictionaryTableInfo, which getTable
 * hands to the base class.
 */
package app.database;

public final class DictionaryBaseQueryBuilder extends query.Updater<app.database.Movie, DictionaryBaseQueryBuilder> {
  public final app.database.DictionaryTableInfo tableInfo;

  public DictionaryBaseQueryBuilder(query.Connection box,
      app.database.DictionaryTableInfo tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  /**
   * Copy constructor used by clone; it passes rhs to the base class and shares the same tableInfo.
   */
  public DictionaryBaseQueryBuilder(DictionaryBaseQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return new DictionaryBaseQueryBuilder(this);
  }

  @Override
  public orm.Table<app.database.Movie> getTable() {
    return tableInfo;
  }
}
