/*
 * Maps column id: getValue casts the object to NamedItem and returns its id.
 */
package app.database;

public final class EntityIdProperty extends orm.Column {
    public EntityIdProperty(orm.Table table) {
        super(table, "id");
    }

    @Override
    public final Object getValue(Object obj) {
        return ((NamedItem) obj).id;
    }
}
