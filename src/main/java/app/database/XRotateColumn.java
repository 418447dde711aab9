/*
 * Column xRotate of the Dictionary table; it reads Movie.xRotate, boxed to Integer.
 */
package app.database;

public final class XRotateColumn extends orm.Column<app.database.Movie, Integer> {
  public XRotateColumn(orm.Table tableInfo) {
    super(tableInfo, "xRotate");
  }

  @Override
  public Integer getValue(app.database.Movie entity) {
    return entity.xRotate;
  }
}
