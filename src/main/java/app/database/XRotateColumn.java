package app.database;

/**
 * Column xRotate, stored as INTEGER NOT NULL in Dictionary.
 */
public final class XRotateColumn extends z1.b_2<app.database.Movie, Integer> {
  public XRotateColumn(z1.g_2 tableInfo) {
    super(tableInfo, "xRotate");
  }

  @Override
  public Integer c(app.database.Movie entity) {
    return entity.xRotate;
  }
}
