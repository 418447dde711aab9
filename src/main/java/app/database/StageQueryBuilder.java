package app.database;

/**
 * Query builder over ReservationInfo rows, described by a MenuTable instance.
 */
public final class StageQueryBuilder extends h2.e_2<app.database.ReservationInfo, StageQueryBuilder> {
  public final app.database.MenuTable tableInfo;

  public StageQueryBuilder(h2.d_2 box, app.database.MenuTable tableInfo) {
    super(box);
    this.tableInfo = tableInfo;
  }

  public StageQueryBuilder(StageQueryBuilder rhs) {
    super(rhs);
    this.tableInfo = rhs.tableInfo;
  }

  /**
   * Uses the copy constructor and never calls super.clone, so nothing is thrown.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return new StageQueryBuilder(this);
  }

  @Override
  public z1.g_2<app.database.ReservationInfo> c() {
    return tableInfo;
  }

  @Override
  public z1.h_2 g_4() {
    return new StageQueryBuilder(this);
  }
}
