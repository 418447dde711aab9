/*
 * Column yRotate of the Dictionary table; it reads Movie.yRotate, boxed to Integer.
 */
package app.database;

public final class YRotateColumn extends orm.Column<app.database.Movie, Integer> {
  public YRotateColumn(orm.Table tableInfo) {
    super(tableInfo, "yRotate");
  }

  @Override
  public Integer getValue(app.database.Movie entity) {
    return entity.yRotate;
  }
}
