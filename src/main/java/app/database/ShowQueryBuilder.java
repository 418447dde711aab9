package app.database;

/**
 * Query builder over CartLine rows, described by a UserTable instance.
 */
public final class ShowQueryBuilder extends h2.e_2<app.database.CartLine, ShowQueryBuilder> {
  public final app.database.UserTable tableInfo;

  public ShowQueryBuilder(h2.d_2 box, app.database.UserTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public ShowQueryBuilder(ShowQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  /**
   * Uses the copy constructor and never calls super.clone, so nothing is thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return new ShowQueryBuilder(this);
  }

  @Override
  public z1.g_2<app.database.CartLine> c() {
    return tableInfo;
  }

  @Override
  public z1.h_2 g_4() {
    return new ShowQueryBuilder(this);
  }
}
