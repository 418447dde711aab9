/*
 * Maps the generalMain column to SettingsSnapshot entities; getValue casts and returns the
 * snapshot's generalMain field.
 */
package app.database;

public final class GeneralMainColumn extends orm.Column {
    public GeneralMainColumn(orm.Table table) {
        super(table, "generalMain");
    }

    @Override
    public final Object getValue(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.generalMain;
    }
}
