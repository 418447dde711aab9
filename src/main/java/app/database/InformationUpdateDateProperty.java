/*
 * Maps column informationUpdateDate: getValue casts its argument to ConcertEntity and returns its
 * informationUpdateDate field.
 */
package app.database;

public final class InformationUpdateDateProperty extends orm.Column {
    public InformationUpdateDateProperty(orm.Table table) {
        super(table, "informationUpdateDate");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((ConcertEntity) obj).informationUpdateDate;
    }
}
