package app.database;

import z1.b_2;
import z1.g_2;

public final class BaseCautionProperty extends b_2 {
    public BaseCautionProperty(g_2 schema) {
        super(schema, "baseCaution");
    }

    @Override
    public final Object c(Object obj) {
        SettingsSnapshot settingsSnapshot = (SettingsSnapshot) obj;
        return settingsSnapshot.caption;
    }
}
