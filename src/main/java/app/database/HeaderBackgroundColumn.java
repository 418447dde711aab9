package app.database;

/**
 * Column "headerBG" on SettingsSnapshot; its value is read from title.
 */
public final class HeaderBackgroundColumn extends z1.b_2<SettingsSnapshot, String> {
    public HeaderBackgroundColumn(z1.g_2<SettingsSnapshot> table) {
        super(table, "headerBG");
    }
    @Override
    public String c(SettingsSnapshot entity) {
        return entity.title;
    }
}
