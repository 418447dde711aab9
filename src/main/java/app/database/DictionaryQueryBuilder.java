package app.database;

/**
 * Query builder over Movie rows, described by DictionaryTableInfo.
 */
public final class DictionaryQueryBuilder extends h2.e_2<app.database.Movie, DictionaryQueryBuilder> {
  public final app.database.DictionaryTableInfo tableInfo;

  public DictionaryQueryBuilder(h2.d_2 box,
      app.database.DictionaryTableInfo tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public DictionaryQueryBuilder(DictionaryQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  /**
   * Uses the copy constructor and never calls super.clone, so nothing is thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return new DictionaryQueryBuilder(this);
  }

  @Override
  public z1.g_2<app.database.Movie> c() {
    return tableInfo;
  }

  /**
   * Returns a fresh copy built from this builder's table info and base state.
   */
  @Override
  public z1.h_2 g_4() {
    return new DictionaryQueryBuilder(this);
  }
}
