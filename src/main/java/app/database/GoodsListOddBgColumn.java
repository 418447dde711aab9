package app.database;

/**
 * The column name ends in upper-case BG while the field ends in Bg; the string is kept as written.
 */
public final class GoodsListOddBgColumn extends z1.b_2<app.database.SettingsSnapshot, Long> {
  public GoodsListOddBgColumn(z1.g_2 tableInfo) {
    super(tableInfo, "goodsListOddBG");
  }

  @Override
  public Long c(app.database.SettingsSnapshot entity) {
    return entity.goodsListOddBg;
  }
}
