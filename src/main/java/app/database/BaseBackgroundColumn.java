/*
 * Binds the SettingsSnapshot "baseBG" column to the entity's code field, which getValue returns
 * unchanged.
 */
package app.database;

public final class BaseBackgroundColumn extends orm.Column<SettingsSnapshot, String> {
    public BaseBackgroundColumn(orm.Table<SettingsSnapshot> table) {
        super(table, "baseBG");
    }
    @Override
    public String getValue(SettingsSnapshot entity) {
        return entity.code;
    }
}
