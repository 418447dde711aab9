package app.database;

/**
 * Query builder over Movie rows, described by DictionaryTableInfo.
 */
public final class DictionaryBaseQueryBuilder extends h2.f_2<app.database.Movie, DictionaryBaseQueryBuilder> {
  public final app.database.DictionaryTableInfo tableInfo;

  public DictionaryBaseQueryBuilder(h2.d_2 box,
      app.database.DictionaryTableInfo tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public DictionaryBaseQueryBuilder(DictionaryBaseQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  /**
   * Uses the copy constructor and never calls super.clone, so nothing is thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return new DictionaryBaseQueryBuilder(this);
  }

  @Override
  public z1.g_2<app.database.Movie> c() {
    return tableInfo;
  }
}
