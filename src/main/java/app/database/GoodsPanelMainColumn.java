package app.database;

/**
 * Column goodsPanelMain is read from SettingsSnapshot.footerText; other objects fail the cast.
 */
public final class GoodsPanelMainColumn extends z1.b_2 {
    @Override
    public final Object c(Object obj) {
        return ((SettingsSnapshot) obj).footerText;
    }

    public GoodsPanelMainColumn(z1.g_2 family) {
        super(family, "goodsPanelMain");
    }
}
