/*
 * Maps column appVersionUpdateDate: getValue casts its argument to ConcertEntity and returns its
 * appVersionUpdateDate field.
 */
package app.database;

public final class AppVersionUpdateDateProperty extends orm.Column {
    public AppVersionUpdateDateProperty(orm.Table table) {
        super(table, "appVersionUpdateDate");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((ConcertEntity) obj).appVersionUpdateDate;
    }
}
