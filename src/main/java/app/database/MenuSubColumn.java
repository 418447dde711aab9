/*
 * Binds the SettingsSnapshot menuSub column to the entity's noteText field, returned unchanged by
 * getValue.
 */
package app.database;

public final class MenuSubColumn extends orm.Column<SettingsSnapshot, String> {
    public MenuSubColumn(orm.Table<SettingsSnapshot> table) {
        super(table, "menuSub");
    }
    @Override
    public String getValue(SettingsSnapshot entity) {
        return entity.noteText;
    }
}
