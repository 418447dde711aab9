package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `primaryBG`. c() returns SettingsSnapshot.version and accepts only SettingsSnapshot
 * objects.
 */
public final class PrimaryBGProperty extends b_2 {
    public PrimaryBGProperty(g_2 schema) {
        super(schema, "primaryBG");
    }

    @Override
    public final Object c(Object obj) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        return settingsSnapshot.version;
    }
}
