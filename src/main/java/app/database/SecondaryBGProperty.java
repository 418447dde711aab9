/*
 * Maps column secondaryBG: getValue casts to SettingsSnapshot and returns colorCode, matching
 * bindEntity parameter 8 in ColorCodeTable.
 */
package app.database;

public final class SecondaryBGProperty extends orm.Column {
    public SecondaryBGProperty(orm.Table table) {
        super(table, "secondaryBG");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((SettingsSnapshot) obj).colorCode;
    }
}
