package app.database;

public final class GeneralMainColumn extends z1.b_2 {
    public GeneralMainColumn(z1.g_2 table) {
        super(table, "generalMain");
    }

    /**
     * Reads SettingsSnapshot.generalMain. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.generalMain;
    }
}
