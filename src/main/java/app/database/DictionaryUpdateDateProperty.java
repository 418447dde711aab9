/*
 * Maps column dictionaryUpdateDate: getValue casts its argument to ConcertEntity and returns its
 * dictionaryUpdateDate field.
 */
package app.database;

public final class DictionaryUpdateDateProperty extends orm.Column {
    public DictionaryUpdateDateProperty(orm.Table table) {
        super(table, "dictionaryUpdateDate");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((ConcertEntity) obj).dictionaryUpdateDate;
    }
}
