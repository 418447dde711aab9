/*
 * Binds the SettingsSnapshot headerBG column to the entity's title field, which getValue returns
 * unchanged.
 */
package app.database;

public final class HeaderBackgroundColumn extends orm.Column<SettingsSnapshot, String> {
    public HeaderBackgroundColumn(orm.Table<SettingsSnapshot> table) {
        super(table, "headerBG");
    }
    @Override
    public String getValue(SettingsSnapshot entity) {
        return entity.title;
    }
}
