package app.database;

public final class SecondaryBGProperty extends z1.b_2 {
    public SecondaryBGProperty(z1.g_2 table) {
        super(table, "secondaryBG");
    }

    @Override
    public final Object c(Object obj) {
        return ((SettingsSnapshot) obj).colorCode;
    }
}
