/*
 * Maps column smart_ar_flag: getValue casts the object to ConcertRecord and returns its isHidden
 * field.
 */
package app.database;

public final class SmartArFlagProperty extends orm.Column {
    public SmartArFlagProperty(orm.Table table) {
        super(table, "smart_ar_flag");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((ConcertRecord) obj).isHidden;
    }
}
