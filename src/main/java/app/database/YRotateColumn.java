package app.database;

/**
 * Column yRotate, stored as INTEGER NOT NULL in Dictionary.
 */
public final class YRotateColumn extends z1.b_2<app.database.Movie, Integer> {
  public YRotateColumn(z1.g_2 tableInfo) {
    super(tableInfo, "yRotate");
  }

  @Override
  public Integer c(app.database.Movie entity) {
    return entity.yRotate;
  }
}
