/*
 * Maps the generalBG column to SettingsSnapshot entities; getValue casts and returns the
 * snapshot's generalBg field.
 */
package app.database;

public final class GeneralBgColumn extends orm.Column {
    public GeneralBgColumn(orm.Table table) {
        super(table, "generalBG");
    }

    @Override
    public final Object getValue(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.generalBg;
    }
}
