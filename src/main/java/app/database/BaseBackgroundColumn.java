package app.database;

/**
 * Column "baseBG" on SettingsSnapshot; its value is read from code.
 */
public final class BaseBackgroundColumn extends z1.b_2<SettingsSnapshot, String> {
    public BaseBackgroundColumn(z1.g_2<SettingsSnapshot> table) {
        super(table, "baseBG");
    }
    @Override
    public String c(SettingsSnapshot entity) {
        return entity.code;
    }
}
