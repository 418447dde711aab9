package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `baseMain`. getValue returns SettingsSnapshot.label and accepts only SettingsSnapshot
 * objects.
 */
public final class BaseMainProperty extends Column {
    public BaseMainProperty(Table schema) {
        super(schema, "baseMain");
    }

    @Override
    public final Object getValue(Object obj) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        return settingsSnapshot.label;
    }
}
