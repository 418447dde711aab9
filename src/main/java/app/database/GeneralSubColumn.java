/*
 * Maps the generalSub column to SettingsSnapshot entities; getValue casts and returns the
 * snapshot's generalSub field.
 */
package app.database;

public final class GeneralSubColumn extends orm.Column {
    public GeneralSubColumn(orm.Table table) {
        super(table, "generalSub");
    }

    @Override
    public final Object getValue(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.generalSub;
    }
}
