/*
 * Binds the SettingsSnapshot headerMain column to the entity's subtitle field, returned unchanged
 * by getValue.
 */
package app.database;

public final class HeaderMainColumn extends orm.Column<SettingsSnapshot, String> {
    public HeaderMainColumn(orm.Table<SettingsSnapshot> table) {
        super(table, "headerMain");
    }
    @Override
    public String getValue(SettingsSnapshot entity) {
        return entity.subtitle;
    }
}
