package app.database;

import orm.Column;
import orm.Table;

/**
 * Named `primaryBG`. getValue returns SettingsSnapshot.version and accepts only SettingsSnapshot
 * objects.
 */
public final class PrimaryBGProperty extends Column {
    public PrimaryBGProperty(Table schema) {
        super(schema, "primaryBG");
    }

    @Override
    public final Object getValue(Object obj) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        return settingsSnapshot.version;
    }
}
