/*
 * Column named `baseCaution` whose getValue casts the row to SettingsSnapshot and returns its
 * caption field.
 */
package app.database;

import orm.Column;
import orm.Table;

public final class BaseCautionProperty extends Column {
    public BaseCautionProperty(Table schema) {
        super(schema, "baseCaution");
    }

    @Override
    public final Object getValue(Object obj) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        return settingsSnapshot.caption;
    }
}
