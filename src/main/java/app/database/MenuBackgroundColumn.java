package app.database;

/**
 * Column "menuBG" on SettingsSnapshot; its value is read from menuName.
 */
public final class MenuBackgroundColumn extends z1.b_2<SettingsSnapshot, String> {
    public MenuBackgroundColumn(z1.g_2<SettingsSnapshot> table) {
        super(table, "menuBG");
    }
    @Override
    public String c(SettingsSnapshot entity) {
        return entity.menuName;
    }
}
