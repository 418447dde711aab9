/*
 * Binds the SettingsSnapshot menuMain column to the entity's menuUrl field, returned unchanged by
 * getValue.
 */
package app.database;

public final class MenuMainColumn extends orm.Column<SettingsSnapshot, String> {
    public MenuMainColumn(orm.Table<SettingsSnapshot> table) {
        super(table, "menuMain");
    }
    @Override
    public String getValue(SettingsSnapshot entity) {
        return entity.menuUrl;
    }
}
