package app.database;

/**
 * Column goodsListOddBG, read from headerText, the field the table binds at its position.
 */
public final class GoodsListOddBgColumn extends orm.Column<app.database.SettingsSnapshot, String> {
  public GoodsListOddBgColumn(orm.Table tableInfo) {
    super(tableInfo, "goodsListOddBG");
  }

  @Override
  public String getValue(app.database.SettingsSnapshot entity) {
    return entity.headerText;
  }
}
