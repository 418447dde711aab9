/*
 * Maps the secondaryMain column to SettingsSnapshot entities; getValue casts the entity and
 * returns the snapshot's secondaryMain field.
 */
package app.database;

public final class SecondaryMainColumn extends orm.Column {
    public SecondaryMainColumn(orm.Table table) {
        super(table, "secondaryMain");
    }

    @Override
    public final Object getValue(Object entity) {
        SettingsSnapshot colors = (SettingsSnapshot) entity;
        return colors.secondaryMain;
    }
}
