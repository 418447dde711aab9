package app.database;

public final class SecondaryMainColumn extends z1.b_2 {
    public SecondaryMainColumn(z1.g_2 table) {
        super(table, "secondaryMain");
    }

    /**
     * Reads SettingsSnapshot.secondaryMain. Any other entity type throws ClassCastException.
     */
    @Override
    public final Object c(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.secondaryMain;
    }
}
