package app.database;

/**
 * Column "menuSub" on SettingsSnapshot; its value is read from noteText.
 */
public final class MenuSubColumn extends z1.b_2<SettingsSnapshot, String> {
    public MenuSubColumn(z1.g_2<SettingsSnapshot> table) {
        super(table, "menuSub");
    }
    @Override
    public String c(SettingsSnapshot entity) {
        return entity.noteText;
    }
}
