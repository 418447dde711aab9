package app.database;

public final class PrimaryMainProperty extends z1.b_2 {
    public PrimaryMainProperty(z1.g_2 table) {
        super(table, "primaryMain");
    }

    /**
     * Returns iconName, the same field ColorCodeTable binds to the primaryMain parameter.
     */
    @Override
    public final Object c(Object obj) {
        return ((SettingsSnapshot) obj).iconName;
    }
}
