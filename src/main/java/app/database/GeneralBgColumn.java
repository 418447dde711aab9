package app.database;

public final class GeneralBgColumn extends z1.b_2 {
    public GeneralBgColumn(z1.g_2 table) {
        super(table, "generalBG");
    }

    /**
     * Reads SettingsSnapshot.generalBg. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.generalBg;
    }
}
