package app.database;

public final class GeneralSubColumn extends z1.b_2 {
    public GeneralSubColumn(z1.g_2 table) {
        super(table, "generalSub");
    }

    /**
     * Reads SettingsSnapshot.generalSub. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.generalSub;
    }
}
