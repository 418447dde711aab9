/*
 * Maps column salesVenueId: getValue casts the object to NamedItem and returns its title field.
 */
package app.database;

public final class SalesVenueIdProperty2 extends orm.Column {
    public SalesVenueIdProperty2(orm.Table table) {
        super(table, "salesVenueId");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((NamedItem) obj).title;
    }
}
