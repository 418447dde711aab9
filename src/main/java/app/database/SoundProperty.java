/*
 * Maps column sound: getValue casts the object to Movie and returns its sound field.
 */
package app.database;

public final class SoundProperty extends orm.Column {
    public SoundProperty(orm.Table table) {
        super(table, "sound");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((Movie) obj).sound;
    }
}
