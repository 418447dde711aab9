/*
 * Binds the SettingsSnapshot menuBG column to the entity's menuName field, which getValue returns
 * unchanged.
 */
package app.database;

public final class MenuBackgroundColumn extends orm.Column<SettingsSnapshot, String> {
    public MenuBackgroundColumn(orm.Table<SettingsSnapshot> table) {
        super(table, "menuBG");
    }
    @Override
    public String getValue(SettingsSnapshot entity) {
        return entity.menuName;
    }
}
