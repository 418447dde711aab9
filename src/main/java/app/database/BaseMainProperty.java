package app.database;

import z1.b_2;
import z1.g_2;

/**
 * Named `baseMain`. c() returns SettingsSnapshot.label and accepts only SettingsSnapshot objects.
 */
public final class BaseMainProperty extends b_2 {
    public BaseMainProperty(g_2 schema) {
        super(schema, "baseMain");
    }

    @Override
    public final Object c(Object obj) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        return settingsSnapshot.label;
    }
}
