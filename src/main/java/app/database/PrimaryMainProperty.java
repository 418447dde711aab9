/*
 * Maps column primaryMain: getValue casts to SettingsSnapshot and returns iconName, the field
 * ColorCodeTable stores there.
 */
package app.database;

public final class PrimaryMainProperty extends orm.Column {
    public PrimaryMainProperty(orm.Table table) {
        super(table, "primaryMain");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((SettingsSnapshot) obj).iconName;
    }
}
