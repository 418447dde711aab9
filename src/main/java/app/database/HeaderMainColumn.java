package app.database;

/**
 * Column "headerMain" on SettingsSnapshot; its value is read from subtitle.
 */
public final class HeaderMainColumn extends z1.b_2<SettingsSnapshot, String> {
    public HeaderMainColumn(z1.g_2<SettingsSnapshot> table) {
        super(table, "headerMain");
    }
    @Override
    public String c(SettingsSnapshot entity) {
        return entity.subtitle;
    }
}
