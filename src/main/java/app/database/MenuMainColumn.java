package app.database;

/**
 * Column "menuMain" on SettingsSnapshot; its value is read from menuUrl.
 */
public final class MenuMainColumn extends z1.b_2<SettingsSnapshot, String> {
    public MenuMainColumn(z1.g_2<SettingsSnapshot> table) {
        super(table, "menuMain");
    }
    @Override
    public String c(SettingsSnapshot entity) {
        return entity.menuUrl;
    }
}
